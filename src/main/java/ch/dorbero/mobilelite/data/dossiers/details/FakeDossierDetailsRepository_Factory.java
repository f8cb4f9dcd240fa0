/*
 * Builds the fake dossier details repository for the injector. create() hands back one shared
 * factory, and each get() makes a new repository.
 */
package ch.dorbero.mobilelite.data.dossiers.details;

import dagger.internal.Factory;

public final class FakeDossierDetailsRepository_Factory implements Factory<FakeDossierDetailsRepository> {
  @Override
  public FakeDossierDetailsRepository get() {
    return new FakeDossierDetailsRepository();
  }

  public static Factory<FakeDossierDetailsRepository> create() {
    return INSTANCE;
  }

  /**
   * The factory holds no state, so this one instance serves every create() call.
   */
  private static final FakeDossierDetailsRepository_Factory INSTANCE = new FakeDossierDetailsRepository_Factory();
}
