/*
 * Dagger Factory for AddBookmarkInteractor. The static create method or the constructor stores a
 * members injector and a repository provider. Each call to get() asks the provider for a
 * BookmarkRepository, constructs a new interactor with it, and then passes that interactor through
 * the members injector.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddBookmarkInteractor_Factory implements Factory<AddBookmarkInteractor> {
  private final MembersInjector<AddBookmarkInteractor> addBookmarkInteractorMembersInjector;

  private final Provider<BookmarkRepository> repositoryProvider;

  public AddBookmarkInteractor_Factory(
      MembersInjector<AddBookmarkInteractor> addBookmarkInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider) {
    this.addBookmarkInteractorMembersInjector = addBookmarkInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBookmarkInteractor get() {
    // The constructor runs first and members injection second, so any fields injected into the
    // interactor are set only after its constructor has finished.
    return MembersInjectors.injectMembers(
        addBookmarkInteractorMembersInjector, new AddBookmarkInteractor(repositoryProvider.get()));
  }

  /**
   * A static entry point that returns the same factory as the constructor does, typed as Factory.
   */
  public static Factory<AddBookmarkInteractor> create(
      MembersInjector<AddBookmarkInteractor> addBookmarkInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider) {
    return new AddBookmarkInteractor_Factory(addBookmarkInteractorMembersInjector, repositoryProvider);
  }
}
