/*
 * Lets Dagger build ProfileMemoryStorage instances. The constructor takes no arguments, so the
 * members injector is the only dependency this factory holds. Every get() creates a new object and
 * injects its members.
 */
package ch.dorbero.mobilelite.data.account.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileMemoryStorage_Factory implements Factory<ProfileMemoryStorage> {
  private final MembersInjector<ProfileMemoryStorage> profileMemoryStorageMembersInjector;

  public ProfileMemoryStorage_Factory(
      MembersInjector<ProfileMemoryStorage> profileMemoryStorageMembersInjector) {
    this.profileMemoryStorageMembersInjector = profileMemoryStorageMembersInjector;
  }

  @Override
  public ProfileMemoryStorage get() {
    // The injector runs on the fresh instance, and that same instance is what get() returns.
    return MembersInjectors.injectMembers(
        profileMemoryStorageMembersInjector, new ProfileMemoryStorage());
  }

  public static Factory<ProfileMemoryStorage> create(
      MembersInjector<ProfileMemoryStorage> profileMemoryStorageMembersInjector) {
    return new ProfileMemoryStorage_Factory(profileMemoryStorageMembersInjector);
  }
}
