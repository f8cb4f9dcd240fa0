/*
 * Builds a new UserCommentRepositoryImpl on each get() call, taking one value from each of the
 * three providers. The storages are passed memory first, then disk, which is the order
 * UserCommentRepositoryImpl's constructor declares. Because the two types differ, a swapped order
 * would not compile.
 */
package ch.dorbero.mobilelite.data.comments;

import ch.dorbero.mobilelite.data.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCommentRepositoryImpl_Factory implements Factory<UserCommentRepositoryImpl> {
  private final Provider<ApiProvider> apiProvider;

  private final Provider<UserCommentsMemoryStorage> userCommentsMemoryStorageProvider;

  private final Provider<UserCommentsDiskStorage> userCommentsDiskStorageProvider;

  public UserCommentRepositoryImpl_Factory(
      Provider<ApiProvider> apiProvider,
      Provider<UserCommentsMemoryStorage> userCommentsMemoryStorageProvider,
      Provider<UserCommentsDiskStorage> userCommentsDiskStorageProvider) {
    this.apiProvider = apiProvider;
    this.userCommentsMemoryStorageProvider = userCommentsMemoryStorageProvider;
    this.userCommentsDiskStorageProvider = userCommentsDiskStorageProvider;
  }

  @Override
  public UserCommentRepositoryImpl get() {
    return new UserCommentRepositoryImpl(
        apiProvider.get(),
        userCommentsMemoryStorageProvider.get(),
        userCommentsDiskStorageProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the providers in the same order.
   */
  public static Factory<UserCommentRepositoryImpl> create(
      Provider<ApiProvider> apiProvider,
      Provider<UserCommentsMemoryStorage> userCommentsMemoryStorageProvider,
      Provider<UserCommentsDiskStorage> userCommentsDiskStorageProvider) {
    return new UserCommentRepositoryImpl_Factory(
        apiProvider, userCommentsMemoryStorageProvider, userCommentsDiskStorageProvider);
  }
}
