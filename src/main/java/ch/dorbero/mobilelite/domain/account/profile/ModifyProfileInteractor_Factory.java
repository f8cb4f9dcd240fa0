/*
 * Builds ModifyProfileInteractor instances for dependency injection. get() reads the repository
 * from its Provider, constructs a new interactor with it, then applies the members injector to
 * that object before returning it. create() is a static shortcut to the constructor with the same
 * injector and provider.
 */
package ch.dorbero.mobilelite.domain.account.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyProfileInteractor_Factory
    implements Factory<ModifyProfileInteractor> {
  private final MembersInjector<ModifyProfileInteractor>
      modifyProfileInteractorMembersInjector;

  private final Provider<ProfileRepository> repositoryProvider;

  public ModifyProfileInteractor_Factory(
      MembersInjector<ModifyProfileInteractor> modifyProfileInteractorMembersInjector,
      Provider<ProfileRepository> repositoryProvider) {
    this.modifyProfileInteractorMembersInjector =
        modifyProfileInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A new interactor is produced for every call, with the repository value current at that call.
   */
  @Override
  public ModifyProfileInteractor get() {
    return MembersInjectors.injectMembers(
        modifyProfileInteractorMembersInjector,
        new ModifyProfileInteractor(repositoryProvider.get()));
  }

  public static Factory<ModifyProfileInteractor> create(
      MembersInjector<ModifyProfileInteractor>
          modifyProfileInteractorMembersInjector,
      Provider<ProfileRepository> repositoryProvider) {
    return new ModifyProfileInteractor_Factory(
        modifyProfileInteractorMembersInjector, repositoryProvider);
  }
}
