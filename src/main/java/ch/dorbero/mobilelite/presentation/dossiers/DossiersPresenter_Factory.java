/*
 * Creates DossiersPresenter instances. Each get() takes the interactor and router from their
 * providers, constructs a presenter and applies the members injector before returning it. create()
 * is a static shortcut for the constructor, taking the same arguments in the same order.
 */
package ch.dorbero.mobilelite.presentation.dossiers;

import ch.dorbero.mobilelite.domain.dossiers.GetDossiersInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DossiersPresenter_Factory implements Factory<DossiersPresenter> {
  /**
   * Runs after construction to fill any member injection on the presenter.
   */
  private final MembersInjector<DossiersPresenter> dossiersPresenterMembersInjector;
  private final Provider<GetDossiersInteractor> getDossiersInteractorProvider;
  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;

  public DossiersPresenter_Factory(
      MembersInjector<DossiersPresenter> dossiersPresenterMembersInjector,
      Provider<GetDossiersInteractor> getDossiersInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider) {
    this.dossiersPresenterMembersInjector = dossiersPresenterMembersInjector;
    this.getDossiersInteractorProvider = getDossiersInteractorProvider;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
  }

  @Override
  public DossiersPresenter get() {
    // Every call builds a new presenter; whether the interactor and router are shared between
    // presenters depends on how those providers are bound.
    return MembersInjectors.injectMembers(
        dossiersPresenterMembersInjector,
        new DossiersPresenter(
            getDossiersInteractorProvider.get(), mainNavigationRouterProvider.get()));
  }

  public static Factory<DossiersPresenter> create(
      MembersInjector<DossiersPresenter> dossiersPresenterMembersInjector,
      Provider<GetDossiersInteractor> getDossiersInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider) {
    return new DossiersPresenter_Factory(
        dossiersPresenterMembersInjector,
        getDossiersInteractorProvider,
        mainNavigationRouterProvider);
  }
}
