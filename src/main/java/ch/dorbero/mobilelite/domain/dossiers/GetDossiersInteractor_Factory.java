/*
 * Dagger factory for GetDossiersInteractor. Each get() call asks the repository provider for a
 * DossierRepository, builds a new interactor with it, and passes that interactor through the
 * members injector before returning it.
 */
package ch.dorbero.mobilelite.domain.dossiers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDossiersInteractor_Factory implements Factory<GetDossiersInteractor> {
  private final MembersInjector<GetDossiersInteractor> getDossiersInteractorMembersInjector;

  private final Provider<DossierRepository> repositoryProvider;

  public GetDossiersInteractor_Factory(
      MembersInjector<GetDossiersInteractor> getDossiersInteractorMembersInjector,
      Provider<DossierRepository> repositoryProvider) {
    this.getDossiersInteractorMembersInjector = getDossiersInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDossiersInteractor get() {
    // The repository is a constructor argument, so the object has to be built first. injectMembers
    // then fills any injected fields and methods on it and returns that same instance.
    return MembersInjectors.injectMembers(
        getDossiersInteractorMembersInjector,
        new GetDossiersInteractor(repositoryProvider.get()));
  }

  /**
   * Static entry point that only stores the two providers without calling them, so nothing is
   * created until get() runs.
   */
  public static Factory<GetDossiersInteractor> create(
      MembersInjector<GetDossiersInteractor> getDossiersInteractorMembersInjector,
      Provider<DossierRepository> repositoryProvider) {
    return new GetDossiersInteractor_Factory(
        getDossiersInteractorMembersInjector, repositoryProvider);
  }
}
