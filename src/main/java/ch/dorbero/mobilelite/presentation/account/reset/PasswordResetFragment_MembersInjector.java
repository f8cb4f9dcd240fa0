/*
 * Sets the fragment's package-visible mPresenter field from a provider, either through an injector
 * instance or through the static injectMPresenter helper.
 */
package ch.dorbero.mobilelite.presentation.account.reset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordResetFragment_MembersInjector
    implements MembersInjector<PasswordResetFragment> {

  private final Provider<PasswordResetPresenter> mPresenterProvider;

  public PasswordResetFragment_MembersInjector(
      Provider<PasswordResetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordResetFragment> create(
      Provider<PasswordResetPresenter> mPresenterProvider) {
    return new PasswordResetFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordResetFragment instance) {
    // A null target is rejected with an explicit NullPointerException and its own message, before
    // the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PasswordResetFragment instance,
      Provider<PasswordResetPresenter> mPresenterProvider) {
    // Unlike injectMembers, this static helper has no null check, and it asks the passed provider
    // for a presenter on every call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
