/*
 * Assembles BookmarkRepositoryImpl from three providers, asking each one for a value on every
 * get() call. The values are passed in the order API, disk storage, memory storage. No members
 * injector is involved here, so the constructor alone sets up the repository.
 */
package ch.dorbero.mobilelite.data.bookmarks;

import ch.dorbero.mobilelite.data.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkRepositoryImpl_Factory implements Factory<BookmarkRepositoryImpl> {
  private final Provider<ApiProvider> apiProvider;

  private final Provider<BookmarkDiskStorage> bookmarkDiskStorageProvider;

  private final Provider<BookmarkMemoryStorage> bookmarkMemoryStorageProvider;

  public BookmarkRepositoryImpl_Factory(
      Provider<ApiProvider> apiProvider,
      Provider<BookmarkDiskStorage> bookmarkDiskStorageProvider,
      Provider<BookmarkMemoryStorage> bookmarkMemoryStorageProvider) {
    this.apiProvider = apiProvider;
    this.bookmarkDiskStorageProvider = bookmarkDiskStorageProvider;
    this.bookmarkMemoryStorageProvider = bookmarkMemoryStorageProvider;
  }

  @Override
  public BookmarkRepositoryImpl get() {
    return new BookmarkRepositoryImpl(
        apiProvider.get(),
        bookmarkDiskStorageProvider.get(),
        bookmarkMemoryStorageProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the providers in the same order.
   */
  public static Factory<BookmarkRepositoryImpl> create(
      Provider<ApiProvider> apiProvider,
      Provider<BookmarkDiskStorage> bookmarkDiskStorageProvider,
      Provider<BookmarkMemoryStorage> bookmarkMemoryStorageProvider) {
    return new BookmarkRepositoryImpl_Factory(
        apiProvider, bookmarkDiskStorageProvider, bookmarkMemoryStorageProvider);
  }
}
