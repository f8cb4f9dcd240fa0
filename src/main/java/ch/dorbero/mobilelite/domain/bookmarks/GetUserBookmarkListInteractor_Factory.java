/*
 * Dagger Factory for GetUserBookmarkListInteractor. It stores a members injector plus providers
 * for BookmarkRepository and ArticlesRepository. Each get() call takes one instance from each
 * provider, passes them in constructor order, bookmarks first and then articles, to a new
 * interactor, and then runs members injection on it.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetUserBookmarkListInteractor_Factory implements Factory<GetUserBookmarkListInteractor> {
  private final MembersInjector<GetUserBookmarkListInteractor> getUserBookmarkListInteractorMembersInjector;

  private final Provider<BookmarkRepository> repositoryProvider;

  /**
   * This second provider exists because the interactor looks up cached article details as well as
   * the bookmarks themselves.
   */
  private final Provider<ArticlesRepository> articlesRepositoryProvider;

  public GetUserBookmarkListInteractor_Factory(
      MembersInjector<GetUserBookmarkListInteractor> getUserBookmarkListInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    this.getUserBookmarkListInteractorMembersInjector = getUserBookmarkListInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public GetUserBookmarkListInteractor get() {
    // The arguments must follow the constructor's order of bookmark repository and then articles
    // repository. Both are resolved on every call, and members injection runs after construction.
    return MembersInjectors.injectMembers(
        getUserBookmarkListInteractorMembersInjector,
        new GetUserBookmarkListInteractor(
            repositoryProvider.get(), articlesRepositoryProvider.get()));
  }

  /**
   * Returns the same factory as the constructor, typed as Factory. The arguments are in the same
   * order as the constructor's.
   */
  public static Factory<GetUserBookmarkListInteractor> create(
      MembersInjector<GetUserBookmarkListInteractor> getUserBookmarkListInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider,
      Provider<ArticlesRepository> articlesRepositoryProvider) {
    return new GetUserBookmarkListInteractor_Factory(
        getUserBookmarkListInteractorMembersInjector,
        repositoryProvider,
        articlesRepositoryProvider);
  }
}
