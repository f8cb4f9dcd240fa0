/*
 * Builds the dossier details disk storage for the injector. Each get() makes a fresh instance and
 * runs the members injector over it, while create() wraps a given injector in a new factory.
 */
package ch.dorbero.mobilelite.data.dossiers.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DossierDetailsDiskStorage_Factory implements Factory<DossierDetailsDiskStorage> {
  /**
   * Applied to every new instance in get(); it may have no fields to fill.
   */
  private final MembersInjector<DossierDetailsDiskStorage> dossierDetailsDiskStorageMembersInjector;

  public DossierDetailsDiskStorage_Factory(
      MembersInjector<DossierDetailsDiskStorage> dossierDetailsDiskStorageMembersInjector) {
    this.dossierDetailsDiskStorageMembersInjector = dossierDetailsDiskStorageMembersInjector;
  }

  @Override
  public DossierDetailsDiskStorage get() {
    // The storage's constructor takes no arguments, so the instance is made first and then handed
    // to the members injector, which gives it back.
    return MembersInjectors.injectMembers(
        dossierDetailsDiskStorageMembersInjector, new DossierDetailsDiskStorage());
  }

  public static Factory<DossierDetailsDiskStorage> create(
      MembersInjector<DossierDetailsDiskStorage> dossierDetailsDiskStorageMembersInjector) {
    return new DossierDetailsDiskStorage_Factory(dossierDetailsDiskStorageMembersInjector);
  }
}
