/*
 * Builds a new CommentRepositoryImpl on each get() call, calling the API provider and the comment
 * disk storage provider once per build.
 */
package ch.dorbero.mobilelite.data.comments;

import ch.dorbero.mobilelite.data.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentRepositoryImpl_Factory implements Factory<CommentRepositoryImpl> {
  private final Provider<ApiProvider> apiProvider;

  private final Provider<CommentsDataDiskStorage> storageProvider;

  public CommentRepositoryImpl_Factory(
      Provider<ApiProvider> apiProvider, Provider<CommentsDataDiskStorage> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public CommentRepositoryImpl get() {
    return new CommentRepositoryImpl(apiProvider.get(), storageProvider.get());
  }

  /**
   * Static shorthand for the constructor with the same two providers.
   */
  public static Factory<CommentRepositoryImpl> create(
      Provider<ApiProvider> apiProvider, Provider<CommentsDataDiskStorage> storageProvider) {
    return new CommentRepositoryImpl_Factory(apiProvider, storageProvider);
  }
}
