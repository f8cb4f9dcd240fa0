/*
 * Builds GetProfileInteractor instances for dependency injection. Each get() fetches the
 * repository from its Provider, passes it to a new interactor, then applies the members injector
 * to that instance. The static create() just wraps the constructor with the same two arguments.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetProfileInteractor_Factory
    implements Factory<GetProfileInteractor> {
  private final MembersInjector<GetProfileInteractor>
      getProfileInteractorMembersInjector;

  private final Provider<ProfileRepository> repositoryProvider;

  public GetProfileInteractor_Factory(
      MembersInjector<GetProfileInteractor> getProfileInteractorMembersInjector,
      Provider<ProfileRepository> repositoryProvider) {
    this.getProfileInteractorMembersInjector =
        getProfileInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Constructor injection runs first, then member injection on the finished object.
   */
  @Override
  public GetProfileInteractor get() {
    return MembersInjectors.injectMembers(
        getProfileInteractorMembersInjector,
        new GetProfileInteractor(repositoryProvider.get()));
  }

  public static Factory<GetProfileInteractor> create(
      MembersInjector<GetProfileInteractor> getProfileInteractorMembersInjector,
      Provider<ProfileRepository> repositoryProvider) {
    return new GetProfileInteractor_Factory(
        getProfileInteractorMembersInjector, repositoryProvider);
  }
}
