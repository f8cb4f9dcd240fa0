/*
 * Builds ReloadProfileInteractor instances for dependency injection. get() obtains the repository
 * from its Provider at call time, constructs a new interactor with it, then runs the members
 * injector over the instance before returning it. create() is a static shortcut that passes the
 * injector and provider to the constructor.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReloadProfileInteractor_Factory
    implements Factory<ReloadProfileInteractor> {
  private final MembersInjector<ReloadProfileInteractor>
      reloadProfileInteractorMembersInjector;

  private final Provider<ProfileRepository> repositoryProvider;

  public ReloadProfileInteractor_Factory(
      MembersInjector<ReloadProfileInteractor>
          reloadProfileInteractorMembersInjector,
      Provider<ProfileRepository> repositoryProvider) {
    this.reloadProfileInteractorMembersInjector =
        reloadProfileInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * No instance is cached here, so every call yields a distinct interactor.
   */
  @Override
  public ReloadProfileInteractor get() {
    return MembersInjectors.injectMembers(
        reloadProfileInteractorMembersInjector,
        new ReloadProfileInteractor(repositoryProvider.get()));
  }

  public static Factory<ReloadProfileInteractor> create(
      MembersInjector<ReloadProfileInteractor>
          reloadProfileInteractorMembersInjector,
      Provider<ProfileRepository> repositoryProvider) {
    return new ReloadProfileInteractor_Factory(
        reloadProfileInteractorMembersInjector, repositoryProvider);
  }
}
