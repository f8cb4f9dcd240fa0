/*
 * Supplies PasswordResetPresenter instances. get calls the constructor with the router and reset
 * interactor that their providers currently return, then applies the members injector to the new
 * presenter and returns it. create is a static entry point that does the same as calling the
 * constructor with the same three arguments.
 */
package ch.dorbero.mobilelite.presentation.account.reset;

import ch.dorbero.mobilelite.domain.account.reset.ResetPasswordInteractor;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordResetPresenter_Factory
    implements Factory<PasswordResetPresenter> {

  private final MembersInjector<PasswordResetPresenter>
      passwordResetPresenterMembersInjector;

  private final Provider<AccountRouter> accountRouterProvider;

  private final Provider<ResetPasswordInteractor>
      resetPasswordInteractorProvider;

  public PasswordResetPresenter_Factory(
      MembersInjector<PasswordResetPresenter>
          passwordResetPresenterMembersInjector,
      Provider<AccountRouter> accountRouterProvider,
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {
    this.passwordResetPresenterMembersInjector =
        passwordResetPresenterMembersInjector;
    this.accountRouterProvider = accountRouterProvider;
    this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
  }

  @Override
  public PasswordResetPresenter get() {
    // Nothing here caches the result, so each get call builds a new presenter and queries both
    // providers again. Field injection runs only after construction, so the presenter's injected
    // fields are unset inside its constructor.
    return MembersInjectors.injectMembers(
        passwordResetPresenterMembersInjector,
        new PasswordResetPresenter(
            accountRouterProvider.get(),
            resetPasswordInteractorProvider.get()));
  }

  public static Factory<PasswordResetPresenter> create(
      MembersInjector<PasswordResetPresenter>
          passwordResetPresenterMembersInjector,
      Provider<AccountRouter> accountRouterProvider,
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {
    return new PasswordResetPresenter_Factory(
        passwordResetPresenterMembersInjector,
        accountRouterProvider,
        resetPasswordInteractorProvider);
  }
}
