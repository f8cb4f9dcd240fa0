/*
 * Dagger factory for BookmarkDiskStorage. get() takes a Book from the provider, builds the storage
 * with it, then runs the members injector on the new instance before returning it. Each call
 * produces a new object and asks the provider for a Book again.
 */
package ch.dorbero.mobilelite.data.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.paperdb.Book;

import javax.inject.Provider;

public final class BookmarkDiskStorage_Factory implements Factory<BookmarkDiskStorage> {
  private final MembersInjector<BookmarkDiskStorage> bookmarkDiskStorageMembersInjector;

  private final Provider<Book> paperProvider;

  public BookmarkDiskStorage_Factory(
      MembersInjector<BookmarkDiskStorage> bookmarkDiskStorageMembersInjector,
      Provider<Book> paperProvider) {
    this.bookmarkDiskStorageMembersInjector = bookmarkDiskStorageMembersInjector;
    this.paperProvider = paperProvider;
  }

  @Override
  public BookmarkDiskStorage get() {
    return MembersInjectors.injectMembers(
        bookmarkDiskStorageMembersInjector, new BookmarkDiskStorage(paperProvider.get()));
  }

  /**
   * Static shorthand for the constructor, returned as a plain Factory.
   */
  public static Factory<BookmarkDiskStorage> create(
      MembersInjector<BookmarkDiskStorage> bookmarkDiskStorageMembersInjector,
      Provider<Book> paperProvider) {
    return new BookmarkDiskStorage_Factory(bookmarkDiskStorageMembersInjector, paperProvider);
  }
}
