/*
 * Supplies LoadBookmarkedArticleAndResourcesInteractor instances to Dagger. Each get() takes the
 * current ArticlesRepository and CacheHtmlResourcesInteractor from their providers, passes them to
 * the package-private constructor in that order, and runs the members injector over the new
 * interactor before returning it. The factory holds only the injector and the two providers. It
 * keeps no interactor between calls, so each get() builds a separate object.
 */
package ch.dorbero.mobilelite.domain.articles;

import ch.dorbero.mobilelite.domain.articles.caching.CacheHtmlResourcesInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadBookmarkedArticleAndResourcesInteractor_Factory
    implements Factory<LoadBookmarkedArticleAndResourcesInteractor> {
  private final MembersInjector<LoadBookmarkedArticleAndResourcesInteractor>
      loadBookmarkedArticleAndResourcesInteractorMembersInjector;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  /**
   * The cache interactor comes from its own provider, so whatever scope it has is decided there
   * rather than by this factory.
   */
  private final Provider<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorProvider;

  public LoadBookmarkedArticleAndResourcesInteractor_Factory(
      MembersInjector<LoadBookmarkedArticleAndResourcesInteractor>
          loadBookmarkedArticleAndResourcesInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorProvider) {
    this.loadBookmarkedArticleAndResourcesInteractorMembersInjector =
        loadBookmarkedArticleAndResourcesInteractorMembersInjector;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
    this.cacheHtmlResourcesInteractorProvider = cacheHtmlResourcesInteractorProvider;
  }

  @Override
  public LoadBookmarkedArticleAndResourcesInteractor get() {
    // Both dependencies are read fresh on each call, in the order of the constructor's parameters.
    // Members are injected only after the constructor has stored them.
    return MembersInjectors.injectMembers(
        loadBookmarkedArticleAndResourcesInteractorMembersInjector,
        new LoadBookmarkedArticleAndResourcesInteractor(
            articlesRepositoryProvider.get(), cacheHtmlResourcesInteractorProvider.get()));
  }

  /**
   * Static entry point; it forwards the members injector and both providers unchanged to the
   * constructor.
   */
  public static Factory<LoadBookmarkedArticleAndResourcesInteractor> create(
      MembersInjector<LoadBookmarkedArticleAndResourcesInteractor>
          loadBookmarkedArticleAndResourcesInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider,
      Provider<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorProvider) {
    return new LoadBookmarkedArticleAndResourcesInteractor_Factory(
        loadBookmarkedArticleAndResourcesInteractorMembersInjector,
        articlesRepositoryProvider,
        cacheHtmlResourcesInteractorProvider);
  }
}
