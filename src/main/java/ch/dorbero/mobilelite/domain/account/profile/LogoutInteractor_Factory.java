/*
 * Builds LogoutInteractor instances for dependency injection. get() takes a ProfileRepository from
 * its Provider, creates a new interactor with it, then passes that instance through the members
 * injector before returning it. create() only forwards its arguments to the constructor.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LogoutInteractor_Factory implements Factory<LogoutInteractor> {
  private final MembersInjector<LogoutInteractor> logoutInteractorMembersInjector;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public LogoutInteractor_Factory(
      MembersInjector<LogoutInteractor> logoutInteractorMembersInjector,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.logoutInteractorMembersInjector = logoutInteractorMembersInjector;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Each call constructs a separate interactor.
   */
  @Override
  public LogoutInteractor get() {
    return MembersInjectors.injectMembers(
        logoutInteractorMembersInjector,
        new LogoutInteractor(profileRepositoryProvider.get()));
  }

  public static Factory<LogoutInteractor> create(
      MembersInjector<LogoutInteractor> logoutInteractorMembersInjector,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new LogoutInteractor_Factory(
        logoutInteractorMembersInjector, profileRepositoryProvider);
  }
}
