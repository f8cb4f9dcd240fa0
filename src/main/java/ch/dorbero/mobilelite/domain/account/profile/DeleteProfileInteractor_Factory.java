/*
 * Builds DeleteProfileInteractor instances for dependency injection. get() asks the repository
 * Provider for a value at that moment, constructs a new interactor with it, then runs the members
 * injector over that instance before returning it. create() is only a static wrapper around the
 * constructor.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteProfileInteractor_Factory
    implements Factory<DeleteProfileInteractor> {
  private final MembersInjector<DeleteProfileInteractor>
      deleteProfileInteractorMembersInjector;

  private final Provider<ProfileRepository> repositoryProvider;

  public DeleteProfileInteractor_Factory(
      MembersInjector<DeleteProfileInteractor> deleteProfileInteractorMembersInjector,
      Provider<ProfileRepository> repositoryProvider) {
    this.deleteProfileInteractorMembersInjector =
        deleteProfileInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Makes a fresh interactor on every call. Any reuse across calls depends on whoever holds this
   * factory.
   */
  @Override
  public DeleteProfileInteractor get() {
    return MembersInjectors.injectMembers(
        deleteProfileInteractorMembersInjector,
        new DeleteProfileInteractor(repositoryProvider.get()));
  }

  public static Factory<DeleteProfileInteractor> create(
      MembersInjector<DeleteProfileInteractor>
          deleteProfileInteractorMembersInjector,
      Provider<ProfileRepository> repositoryProvider) {
    return new DeleteProfileInteractor_Factory(
        deleteProfileInteractorMembersInjector, repositoryProvider);
  }
}
