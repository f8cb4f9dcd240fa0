/*
 * Supplies SearchResultsPresenter instances to Dagger. The constructor and create only store a
 * members injector and five providers. Nothing is resolved until get(). Each get() asks every
 * provider for a value, passes the values to the presenter constructor, and then runs the members
 * injector on the new object before returning it. The factory keeps no instance of its own, so
 * every get() constructs a new presenter.
 */
package ch.dorbero.mobilelite.presentation.search;

import ch.dorbero.mobilelite.domain.articles.SearchArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.articles.Mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchResultsPresenter_Factory implements Factory<SearchResultsPresenter> {
  /**
   * Fills any injectable fields or methods of the presenter after the constructor has run, so
   * those members are not yet set while the constructor executes.
   */
  private final MembersInjector<SearchResultsPresenter> searchResultsPresenterMembersInjector;

  /**
   * Providers are held rather than their values, so each get() asks again; whether the same object
   * comes back depends on the provider's own scope.
   */
  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;

  private final Provider<SearchArticlesInteractor> searchArticlesInteractorProvider;

  private final Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider;

  private final Provider<PutReadArticleInteractor> putReadArticleInteractorProvider;

  private final Provider<Mapper> mapperProvider;

  /**
   * Stores the references without checks, so a null provider would only fail once get()
   * dereferences it.
   */
  public SearchResultsPresenter_Factory(
      MembersInjector<SearchResultsPresenter> searchResultsPresenterMembersInjector,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<SearchArticlesInteractor> searchArticlesInteractorProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<Mapper> mapperProvider) {
    this.searchResultsPresenterMembersInjector = searchResultsPresenterMembersInjector;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
    this.searchArticlesInteractorProvider = searchArticlesInteractorProvider;
    this.getReadArticlesInteractorProvider = getReadArticlesInteractorProvider;
    this.putReadArticleInteractorProvider = putReadArticleInteractorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SearchResultsPresenter get() {
    // Constructor arguments are evaluated left to right, so the router provider is queried first
    // and the mapper provider last. Member injection then runs on the finished object, and the
    // same instance is returned.
    return MembersInjectors.injectMembers(
        searchResultsPresenterMembersInjector,
        new SearchResultsPresenter(
            mainNavigationRouterProvider.get(),
            searchArticlesInteractorProvider.get(),
            getReadArticlesInteractorProvider.get(),
            putReadArticleInteractorProvider.get(),
            mapperProvider.get()));
  }

  /**
   * Static equivalent of the constructor that returns the Factory interface type, so callers
   * depend on Factory rather than on this class.
   */
  public static Factory<SearchResultsPresenter> create(
      MembersInjector<SearchResultsPresenter> searchResultsPresenterMembersInjector,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<SearchArticlesInteractor> searchArticlesInteractorProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<Mapper> mapperProvider) {
    return new SearchResultsPresenter_Factory(
        searchResultsPresenterMembersInjector,
        mainNavigationRouterProvider,
        searchArticlesInteractorProvider,
        getReadArticlesInteractorProvider,
        putReadArticleInteractorProvider,
        mapperProvider);
  }
}
