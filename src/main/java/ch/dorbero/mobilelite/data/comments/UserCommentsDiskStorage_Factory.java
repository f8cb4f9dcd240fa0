/*
 * Builds a UserCommentsDiskStorage on each get() call. It takes a Book from the provider,
 * constructs the storage with it, then runs the members injector on the new instance and returns
 * it. Nothing is kept between calls, and each call asks the provider for a Book again.
 */
package ch.dorbero.mobilelite.data.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.paperdb.Book;

import javax.inject.Provider;

public final class UserCommentsDiskStorage_Factory implements Factory<UserCommentsDiskStorage> {
  private final MembersInjector<UserCommentsDiskStorage> userCommentsDiskStorageMembersInjector;

  private final Provider<Book> paperProvider;

  public UserCommentsDiskStorage_Factory(
      MembersInjector<UserCommentsDiskStorage> userCommentsDiskStorageMembersInjector,
      Provider<Book> paperProvider) {
    this.userCommentsDiskStorageMembersInjector = userCommentsDiskStorageMembersInjector;
    this.paperProvider = paperProvider;
  }

  @Override
  public UserCommentsDiskStorage get() {
    return MembersInjectors.injectMembers(
        userCommentsDiskStorageMembersInjector, new UserCommentsDiskStorage(paperProvider.get()));
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<UserCommentsDiskStorage> create(
      MembersInjector<UserCommentsDiskStorage> userCommentsDiskStorageMembersInjector,
      Provider<Book> paperProvider) {
    return new UserCommentsDiskStorage_Factory(userCommentsDiskStorageMembersInjector, paperProvider);
  }
}
