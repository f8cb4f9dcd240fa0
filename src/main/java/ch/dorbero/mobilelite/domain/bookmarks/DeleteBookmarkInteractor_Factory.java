/*
 * Dagger Factory for DeleteBookmarkInteractor. It keeps a members injector and a
 * BookmarkRepository provider. Every get() call fetches a repository, constructs a new interactor
 * with it, and then applies members injection before returning the instance.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteBookmarkInteractor_Factory implements Factory<DeleteBookmarkInteractor> {
  private final MembersInjector<DeleteBookmarkInteractor> deleteBookmarkInteractorMembersInjector;

  private final Provider<BookmarkRepository> repositoryProvider;

  public DeleteBookmarkInteractor_Factory(
      MembersInjector<DeleteBookmarkInteractor> deleteBookmarkInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider) {
    this.deleteBookmarkInteractorMembersInjector = deleteBookmarkInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteBookmarkInteractor get() {
    // The order is fixed: the constructor runs with the provided repository, and only then are
    // injected members set on the new instance.
    return MembersInjectors.injectMembers(
        deleteBookmarkInteractorMembersInjector,
        new DeleteBookmarkInteractor(repositoryProvider.get()));
  }

  /**
   * A static factory method that does the same as the constructor but exposes only the Factory
   * interface.
   */
  public static Factory<DeleteBookmarkInteractor> create(
      MembersInjector<DeleteBookmarkInteractor> deleteBookmarkInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider) {
    return new DeleteBookmarkInteractor_Factory(deleteBookmarkInteractorMembersInjector, repositoryProvider);
  }
}
