/*
 * Creates a CommentsDataDiskStorage with its no-argument constructor on each get() call, then
 * passes it through the members injector before returning it. No providers are needed because the
 * storage opens its own Paper book.
 */
package ch.dorbero.mobilelite.data.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommentsDataDiskStorage_Factory implements Factory<CommentsDataDiskStorage> {
  private final MembersInjector<CommentsDataDiskStorage> commentsDataDiskStorageMembersInjector;

  public CommentsDataDiskStorage_Factory(
      MembersInjector<CommentsDataDiskStorage> commentsDataDiskStorageMembersInjector) {
    this.commentsDataDiskStorageMembersInjector = commentsDataDiskStorageMembersInjector;
  }

  @Override
  public CommentsDataDiskStorage get() {
    return MembersInjectors.injectMembers(
        commentsDataDiskStorageMembersInjector, new CommentsDataDiskStorage());
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<CommentsDataDiskStorage> create(
      MembersInjector<CommentsDataDiskStorage> commentsDataDiskStorageMembersInjector) {
    return new CommentsDataDiskStorage_Factory(commentsDataDiskStorageMembersInjector);
  }
}
