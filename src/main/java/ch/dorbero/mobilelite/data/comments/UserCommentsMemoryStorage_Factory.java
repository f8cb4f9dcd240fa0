/*
 * Creates a fresh UserCommentsMemoryStorage with the no-argument constructor on every get() call
 * and runs the members injector on it before returning it; it has no other dependency.
 */
package ch.dorbero.mobilelite.data.comments;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserCommentsMemoryStorage_Factory implements Factory<UserCommentsMemoryStorage> {
  private final MembersInjector<UserCommentsMemoryStorage> userCommentsMemoryStorageMembersInjector;

  public UserCommentsMemoryStorage_Factory(
      MembersInjector<UserCommentsMemoryStorage> userCommentsMemoryStorageMembersInjector) {
    this.userCommentsMemoryStorageMembersInjector = userCommentsMemoryStorageMembersInjector;
  }

  @Override
  public UserCommentsMemoryStorage get() {
    return MembersInjectors.injectMembers(
        userCommentsMemoryStorageMembersInjector, new UserCommentsMemoryStorage());
  }

  /**
   * Static shorthand for the constructor, returned as a plain Factory.
   */
  public static Factory<UserCommentsMemoryStorage> create(
      MembersInjector<UserCommentsMemoryStorage> userCommentsMemoryStorageMembersInjector) {
    return new UserCommentsMemoryStorage_Factory(userCommentsMemoryStorageMembersInjector);
  }
}
