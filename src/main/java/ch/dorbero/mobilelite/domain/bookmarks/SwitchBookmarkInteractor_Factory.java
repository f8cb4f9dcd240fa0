/*
 * Dagger Factory for SwitchBookmarkInteractor. It holds a members injector and a
 * BookmarkRepository provider. Each get() obtains a repository, builds a new interactor with it,
 * and applies members injection to that instance before returning it.
 */
package ch.dorbero.mobilelite.domain.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SwitchBookmarkInteractor_Factory implements Factory<SwitchBookmarkInteractor> {
  private final MembersInjector<SwitchBookmarkInteractor> switchBookmarkInteractorMembersInjector;

  private final Provider<BookmarkRepository> repositoryProvider;

  public SwitchBookmarkInteractor_Factory(
      MembersInjector<SwitchBookmarkInteractor> switchBookmarkInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider) {
    this.switchBookmarkInteractorMembersInjector = switchBookmarkInteractorMembersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SwitchBookmarkInteractor get() {
    // Construction comes first, then members injection, so fields injected into the interactor are
    // set only after its constructor has run.
    return MembersInjectors.injectMembers(
        switchBookmarkInteractorMembersInjector,
        new SwitchBookmarkInteractor(repositoryProvider.get()));
  }

  /**
   * A static counterpart to the constructor that returns the factory as a Factory of
   * SwitchBookmarkInteractor.
   */
  public static Factory<SwitchBookmarkInteractor> create(
      MembersInjector<SwitchBookmarkInteractor> switchBookmarkInteractorMembersInjector,
      Provider<BookmarkRepository> repositoryProvider) {
    return new SwitchBookmarkInteractor_Factory(
        switchBookmarkInteractorMembersInjector, repositoryProvider);
  }
}
