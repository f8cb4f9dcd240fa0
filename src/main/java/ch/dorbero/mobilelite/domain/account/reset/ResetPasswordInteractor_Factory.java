/*
 * Supplies ResetPasswordInteractor instances to Dagger. Each get() takes the current ApiProvider
 * from its provider, constructs a new interactor, and runs the members injector over it before
 * handing it back.
 */
package ch.dorbero.mobilelite.domain.account.reset;

import ch.dorbero.mobilelite.data.api.ApiProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ResetPasswordInteractor_Factory implements Factory<ResetPasswordInteractor> {
  private final MembersInjector<ResetPasswordInteractor> resetPasswordInteractorMembersInjector;

  private final Provider<ApiProvider> apiProvider;

  public ResetPasswordInteractor_Factory(
      MembersInjector<ResetPasswordInteractor> resetPasswordInteractorMembersInjector,
      Provider<ApiProvider> apiProvider) {
    this.resetPasswordInteractorMembersInjector = resetPasswordInteractorMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public ResetPasswordInteractor get() {
    // The interactor's constructor is package-private, so only code in this package, such as this
    // factory, can call it. A new object is made on each get(), and members are injected into that
    // object after construction.
    return MembersInjectors.injectMembers(
        resetPasswordInteractorMembersInjector, new ResetPasswordInteractor(apiProvider.get()));
  }

  /**
   * Static entry point that wraps the constructor.
   */
  public static Factory<ResetPasswordInteractor> create(
      MembersInjector<ResetPasswordInteractor> resetPasswordInteractorMembersInjector,
      Provider<ApiProvider> apiProvider) {
    return new ResetPasswordInteractor_Factory(resetPasswordInteractorMembersInjector, apiProvider);
  }
}
