/*
 * Builds a new BookmarkMemoryStorage on each get() call with the no-argument constructor, then
 * passes it through the members injector before returning it.
 */
package ch.dorbero.mobilelite.data.bookmarks;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookmarkMemoryStorage_Factory implements Factory<BookmarkMemoryStorage> {
  private final MembersInjector<BookmarkMemoryStorage> bookmarkMemoryStorageMembersInjector;

  public BookmarkMemoryStorage_Factory(
      MembersInjector<BookmarkMemoryStorage> bookmarkMemoryStorageMembersInjector) {
    this.bookmarkMemoryStorageMembersInjector = bookmarkMemoryStorageMembersInjector;
  }

  @Override
  public BookmarkMemoryStorage get() {
    return MembersInjectors.injectMembers(
        bookmarkMemoryStorageMembersInjector, new BookmarkMemoryStorage());
  }

  /**
   * Same as calling the constructor, but lets callers hold the result as a plain Factory.
   */
  public static Factory<BookmarkMemoryStorage> create(
      MembersInjector<BookmarkMemoryStorage> bookmarkMemoryStorageMembersInjector) {
    return new BookmarkMemoryStorage_Factory(bookmarkMemoryStorageMembersInjector);
  }
}
