/*
 * Dagger Factory for CheckBookmarkInteractor. It holds a members injector and a BookmarkRepository
 * provider. Each get() pulls a repository from the provider, builds a fresh interactor, and runs
 * members injection on it before returning it.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckBookmarkInteractor_Factory implements Factory<CheckBookmarkInteractor> {
  private final MembersInjector<CheckBookmarkInteractor> checkBookmarkInteractorMembersInjector;

  private final Provider<BookmarkRepository> repositoryProvider;

  public CheckBookmarkInteractor_Factory(
      MembersInjector<CheckBookmarkInteractor> checkBookmarkInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider) {
    this.checkBookmarkInteractorMembersInjector = checkBookmarkInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckBookmarkInteractor get() {
    // The constructor dependency is resolved first, then members injection fills any injected
    // fields on the new instance.
    return MembersInjectors.injectMembers(
        checkBookmarkInteractorMembersInjector,
        new CheckBookmarkInteractor(repositoryProvider.get()));
  }

  /**
   * A static alternative to the constructor that returns the factory through its Factory
   * interface.
   */
  public static Factory<CheckBookmarkInteractor> create(
      MembersInjector<CheckBookmarkInteractor> checkBookmarkInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider) {
    return new CheckBookmarkInteractor_Factory(
        checkBookmarkInteractorMembersInjector, repositoryProvider);
  }
}
