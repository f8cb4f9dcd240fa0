/*
 * Lets Dagger build ProfileDiskStorage instances. Each get() reads the current Book from its
 * provider and constructs a new storage with it. The storage is then run through the members
 * injector before it is returned. Scoping to a single instance happens outside this class.
 */
package ch.dorbero.mobilelite.data.account.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.paperdb.Book;

import javax.inject.Provider;

public final class ProfileDiskStorage_Factory implements Factory<ProfileDiskStorage> {
  private final MembersInjector<ProfileDiskStorage> profileDiskStorageMembersInjector;

  private final Provider<Book> paperProvider;

  public ProfileDiskStorage_Factory(
      MembersInjector<ProfileDiskStorage> profileDiskStorageMembersInjector,
      Provider<Book> paperProvider) {
    this.profileDiskStorageMembersInjector = profileDiskStorageMembersInjector;
    this.paperProvider = paperProvider;
  }

  @Override
  public ProfileDiskStorage get() {
    // injectMembers applies the injector to the constructed object and returns that same object,
    // so member injection happens after the constructor runs.
    return MembersInjectors.injectMembers(
        profileDiskStorageMembersInjector, new ProfileDiskStorage(paperProvider.get()));
  }

  /**
   * Only wraps the two providers. Nothing is built until get() is called.
   */
  public static Factory<ProfileDiskStorage> create(
      MembersInjector<ProfileDiskStorage> profileDiskStorageMembersInjector,
      Provider<Book> paperProvider) {
    return new ProfileDiskStorage_Factory(profileDiskStorageMembersInjector, paperProvider);
  }
}
