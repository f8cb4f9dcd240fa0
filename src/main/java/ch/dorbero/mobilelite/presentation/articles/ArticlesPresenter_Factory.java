/*
 * Builds ArticlesPresenter instances for Dagger. The factory holds one Provider per constructor
 * dependency plus a MembersInjector. Each get() asks every provider for a value, calls the
 * constructor with those values, then runs member injection on the new object. create is a static
 * shorthand for the constructor that returns the result typed as a Factory.
 */
package ch.dorbero.mobilelite.presentation.articles;

import ch.dorbero.mobilelite.domain.articles.GetArticlesInteractor;
import ch.dorbero.mobilelite.domain.articles.RefreshArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.GetReadArticlesInteractor;
import ch.dorbero.mobilelite.domain.read_articles.PutReadArticleInteractor;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticlesPresenter_Factory implements Factory<ArticlesPresenter> {
  private final MembersInjector<ArticlesPresenter> articlesPresenterMembersInjector;

  private final Provider<GetArticlesInteractor> getArticlesInteractorProvider;

  private final Provider<RefreshArticlesInteractor> refreshArticlesInteractorProvider;

  private final Provider<MainNavigationRouter> mainNavigationRouterProvider;

  private final Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider;

  private final Provider<PutReadArticleInteractor> putReadArticleInteractorProvider;

  private final Provider<Mapper> mapperProvider;

  public ArticlesPresenter_Factory(
      MembersInjector<ArticlesPresenter> articlesPresenterMembersInjector,
      Provider<GetArticlesInteractor> getArticlesInteractorProvider,
      Provider<RefreshArticlesInteractor> refreshArticlesInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<Mapper> mapperProvider) {
    this.articlesPresenterMembersInjector = articlesPresenterMembersInjector;
    this.getArticlesInteractorProvider = getArticlesInteractorProvider;
    this.refreshArticlesInteractorProvider = refreshArticlesInteractorProvider;
    this.mainNavigationRouterProvider = mainNavigationRouterProvider;
    this.getReadArticlesInteractorProvider = getReadArticlesInteractorProvider;
    this.putReadArticleInteractorProvider = putReadArticleInteractorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ArticlesPresenter get() {
    // A new presenter is built on every call; whether the dependencies are shared between
    // presenters depends on the scope behind each provider, not on this factory. The argument
    // order must match the ArticlesPresenter constructor: get-articles, refresh, router, get-read,
    // put-read, mapper.
    return MembersInjectors.injectMembers(
        articlesPresenterMembersInjector,
        new ArticlesPresenter(
            getArticlesInteractorProvider.get(),
            refreshArticlesInteractorProvider.get(),
            mainNavigationRouterProvider.get(),
            getReadArticlesInteractorProvider.get(),
            putReadArticleInteractorProvider.get(),
            mapperProvider.get()));
  }

  /**
   * Adds no checks; the providers and injector are stored exactly as given and used lazily on each
   * get().
   */
  public static Factory<ArticlesPresenter> create(
      MembersInjector<ArticlesPresenter> articlesPresenterMembersInjector,
      Provider<GetArticlesInteractor> getArticlesInteractorProvider,
      Provider<RefreshArticlesInteractor> refreshArticlesInteractorProvider,
      Provider<MainNavigationRouter> mainNavigationRouterProvider,
      Provider<GetReadArticlesInteractor> getReadArticlesInteractorProvider,
      Provider<PutReadArticleInteractor> putReadArticleInteractorProvider,
      Provider<Mapper> mapperProvider) {

    return new ArticlesPresenter_Factory(
        articlesPresenterMembersInjector,
        getArticlesInteractorProvider,
        refreshArticlesInteractorProvider,
        mainNavigationRouterProvider,
        getReadArticlesInteractorProvider,
        putReadArticleInteractorProvider,
        mapperProvider);
  }
}
