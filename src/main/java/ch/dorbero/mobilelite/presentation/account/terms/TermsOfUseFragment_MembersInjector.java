/*
 * Dagger MembersInjector that writes an AccountRouter from its Provider into TermsOfUseFragment's
 * package-visible mRouter field. injectMembers rejects a null fragment first. The static
 * injectMRouter performs the same write without that check. Whether each fragment gets a fresh or
 * a shared router depends on the provider's binding.
 */
package ch.dorbero.mobilelite.presentation.account.terms;

import ch.dorbero.mobilelite.presentation.account.AccountRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfUseFragment_MembersInjector implements MembersInjector<TermsOfUseFragment> {
  private final Provider<AccountRouter> mRouterProvider;

  public TermsOfUseFragment_MembersInjector(Provider<AccountRouter> mRouterProvider) {
    this.mRouterProvider = mRouterProvider;
  }

  public static MembersInjector<TermsOfUseFragment> create(Provider<AccountRouter> mRouterProvider) {
    return new TermsOfUseFragment_MembersInjector(mRouterProvider);
  }

  @Override
  public void injectMembers(TermsOfUseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so injecting the same fragment twice replaces its router
    // with whatever the provider returns then.
    instance.mRouter = mRouterProvider.get();
  }

  public static void injectMRouter(TermsOfUseFragment instance, Provider<AccountRouter> mRouterProvider) {
    instance.mRouter = mRouterProvider.get();
  }
}
