/*
 * Builds CheckLoggedInteractor instances for injection. get asks the ReLoginProvider Provider for
 * a dependency, calls the interactor's constructor with it, then runs the members injector on the
 * new object before returning it.
 */
package ch.dorbero.mobilelite.domain.account.login;

import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckLoggedInteractor_Factory implements Factory<CheckLoggedInteractor> {
  private final MembersInjector<CheckLoggedInteractor> checkLoggedInteractorMembersInjector;

  private final Provider<ReLoginProvider> reLoginProvider;

  public CheckLoggedInteractor_Factory(
      MembersInjector<CheckLoggedInteractor> checkLoggedInteractorMembersInjector,
      Provider<ReLoginProvider> reLoginProvider) {
    this.checkLoggedInteractorMembersInjector = checkLoggedInteractorMembersInjector;
    this.reLoginProvider = reLoginProvider;
  }

  @Override
  public CheckLoggedInteractor get() {
    // Member injection runs only after construction, so any injected fields or methods see an
    // interactor whose ReLoginProvider is already set. Each call creates a new instance.
    return MembersInjectors.injectMembers(
        checkLoggedInteractorMembersInjector, new CheckLoggedInteractor(reLoginProvider.get()));
  }

  public static Factory<CheckLoggedInteractor> create(
      MembersInjector<CheckLoggedInteractor> checkLoggedInteractorMembersInjector,
      Provider<ReLoginProvider> reLoginProvider) {
    return new CheckLoggedInteractor_Factory(checkLoggedInteractorMembersInjector, reLoginProvider);
  }
}
