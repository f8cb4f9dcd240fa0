/*
 * Supplies BookmarkRepository. It pulls a BookmarkRepositoryImpl from its provider and passes it
 * through DomainModule.provideBookmarkRepository, which returns it unchanged. get keeps no
 * instance, so each call returns whatever the provider yields at that moment.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.bookmarks.BookmarkRepositoryImpl;
import ch.dorbero.mobilelite.domain.bookmarks.BookmarkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideBookmarkRepositoryFactory implements Factory<BookmarkRepository> {
  private final DomainModule module;

  private final Provider<BookmarkRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideBookmarkRepositoryFactory(
      DomainModule module, Provider<BookmarkRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookmarkRepository get() {
    // Rejects a null implementation with NullPointerException before it can be injected as a
    // BookmarkRepository.
    return Preconditions.checkNotNull(
        module.provideBookmarkRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BookmarkRepository> create(
      DomainModule module, Provider<BookmarkRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideBookmarkRepositoryFactory(module, repositoryProvider);
  }
}
