/*
 * Dagger factory for GetDossierDetailsInteractor. Every get() call takes a repository from the
 * provider, builds a new interactor through its package-private constructor, then runs the members
 * injector on it and returns the result. The factory sits in the interactor's package, which is
 * what lets it reach that constructor.
 */
package ch.dorbero.mobilelite.domain.dossiers.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDossierDetailsInteractor_Factory implements Factory<GetDossierDetailsInteractor> {
  private final MembersInjector<GetDossierDetailsInteractor> getDossierDetailsInteractorMembersInjector;

  private final Provider<DossierDetailsRepository> dossierDetailsRepositoryProvider;

  public GetDossierDetailsInteractor_Factory(
      MembersInjector<GetDossierDetailsInteractor> getDossierDetailsInteractorMembersInjector,
      Provider<DossierDetailsRepository> dossierDetailsRepositoryProvider) {
    this.getDossierDetailsInteractorMembersInjector = getDossierDetailsInteractorMembersInjector;
    this.dossierDetailsRepositoryProvider = dossierDetailsRepositoryProvider;
  }

  @Override
  public GetDossierDetailsInteractor get() {
    // Order matters here: the repository is only accepted as a constructor argument, so the object
    // must exist before injectMembers fills its remaining injected members.
    return MembersInjectors.injectMembers(
        getDossierDetailsInteractorMembersInjector,
        new GetDossierDetailsInteractor(dossierDetailsRepositoryProvider.get()));
  }

  /**
   * Stores the providers without calling them, so no repository is requested until get().
   */
  public static Factory<GetDossierDetailsInteractor> create(
      MembersInjector<GetDossierDetailsInteractor> getDossierDetailsInteractorMembersInjector,
      Provider<DossierDetailsRepository> dossierDetailsRepositoryProvider) {
    return new GetDossierDetailsInteractor_Factory(
        getDossierDetailsInteractorMembersInjector, dossierDetailsRepositoryProvider);
  }
}
