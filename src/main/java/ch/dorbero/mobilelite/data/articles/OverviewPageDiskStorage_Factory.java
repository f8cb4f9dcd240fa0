/*
 * Dagger factory for OverviewPageDiskStorage that builds an instance with the no-argument
 * constructor and runs the members injector on it before returning it. create only wraps an
 * injector in a new factory.
 */
package ch.dorbero.mobilelite.data.articles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OverviewPageDiskStorage_Factory implements Factory<OverviewPageDiskStorage> {
  private final MembersInjector<OverviewPageDiskStorage>
      overviewPageDiskStorageMembersInjector;

  public OverviewPageDiskStorage_Factory(
      MembersInjector<OverviewPageDiskStorage> overviewPageDiskStorageMembersInjector) {
    this.overviewPageDiskStorageMembersInjector = overviewPageDiskStorageMembersInjector;
  }

  @Override
  public OverviewPageDiskStorage get() {
    // Each call builds a new storage instance, and this factory keeps no reference to it.
    return MembersInjectors.injectMembers(
        overviewPageDiskStorageMembersInjector, new OverviewPageDiskStorage());
  }

  public static Factory<OverviewPageDiskStorage> create(
      MembersInjector<OverviewPageDiskStorage> overviewPageDiskStorageMembersInjector) {
    return new OverviewPageDiskStorage_Factory(overviewPageDiskStorageMembersInjector);
  }
}
