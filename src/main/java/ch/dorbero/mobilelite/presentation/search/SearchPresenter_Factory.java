/*
 * Builds a SearchPresenter from the router and interactor providers and then runs the members
 * injector over the new instance. Each call to get creates a new presenter and pulls the
 * dependencies again, so any sharing comes from how the factory's caller scopes it.
 */
package ch.dorbero.mobilelite.presentation.search;

import ch.dorbero.mobilelite.domain.articles.SearchArticlesInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  /**
   * Runs after the constructor, so it only handles members that are not constructor parameters.
   */
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;

  private final Provider<SearchArticlesInteractor> searchArticlesInteractorProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<SearchArticlesInteractor> searchArticlesInteractorProvider) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
    this.searchArticlesInteractorProvider = searchArticlesInteractorProvider;
  }

  @Override
  public SearchPresenter get() {
    // The constructor gets both dependencies first, and member injection then runs on the
    // constructed presenter.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector,
        new SearchPresenter(
            mainNavigationRouterProvider.get(), searchArticlesInteractorProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor and returns the result typed as
   * Factory.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<SearchArticlesInteractor> searchArticlesInteractorProvider) {
    return new SearchPresenter_Factory(
        searchPresenterMembersInjector,
        mainNavigationRouterProvider,
        searchArticlesInteractorProvider);
  }
}
