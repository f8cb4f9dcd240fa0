/*
 * Sets AccountActivity's injected interactor field from a provider. The static create wraps the
 * provider; injectMembers checks the activity for null and then stores the provider's value. The
 * static injectMCheckLoggedInteractor stores the value with no such check. The field has to be set
 * before AccountActivity.onCreate subscribes to it.
 */
package ch.dorbero.mobilelite.presentation.account;

import ch.dorbero.mobilelite.domain.account.login.CheckLoggedInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<CheckLoggedInteractor> mCheckLoggedInteractorProvider;

  public AccountActivity_MembersInjector(
      Provider<CheckLoggedInteractor> mCheckLoggedInteractorProvider) {
    this.mCheckLoggedInteractorProvider = mCheckLoggedInteractorProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<CheckLoggedInteractor> mCheckLoggedInteractorProvider) {
    return new AccountActivity_MembersInjector(mCheckLoggedInteractorProvider);
  }

  @Override
  public void injectMembers(AccountActivity instance) {
    // A null activity fails here with a clear message, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mCheckLoggedInteractor = mCheckLoggedInteractorProvider.get();
  }

  public static void injectMCheckLoggedInteractor(
      AccountActivity instance,
      Provider<CheckLoggedInteractor> mCheckLoggedInteractorProvider) {
    // A null instance is not checked here, so the provider is still called, and the field write
    // then throws NullPointerException.
    instance.mCheckLoggedInteractor = mCheckLoggedInteractorProvider.get();
  }
}
