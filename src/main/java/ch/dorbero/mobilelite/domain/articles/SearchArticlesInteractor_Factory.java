/*
 * Dagger factory for SearchArticlesInteractor. It keeps a repository provider and a members
 * injector. Each get() call constructs a new interactor with the provider's current value and then
 * applies the members injector before returning it.
 */
package ch.dorbero.mobilelite.domain.articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchArticlesInteractor_Factory implements Factory<SearchArticlesInteractor> {
  private final MembersInjector<SearchArticlesInteractor> searchArticlesInteractorMembersInjector;

  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public SearchArticlesInteractor_Factory(
      MembersInjector<SearchArticlesInteractor> searchArticlesInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.searchArticlesInteractorMembersInjector = searchArticlesInteractorMembersInjector;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  /**
   * Construction happens first and member injection second, and the injector's return value is the
   * interactor returned.
   */
  @Override
  public SearchArticlesInteractor get() {
    return MembersInjectors.injectMembers(
        searchArticlesInteractorMembersInjector,
        new SearchArticlesInteractor(articlesRepositoryProvider.get()));
  }

  /**
   * Static shortcut over the constructor; the providers are only stored, not queried.
   */
  public static Factory<SearchArticlesInteractor> create(
      MembersInjector<SearchArticlesInteractor> searchArticlesInteractorMembersInjector,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new SearchArticlesInteractor_Factory(searchArticlesInteractorMembersInjector, articlesRepositoryProvider);
  }
}
