/*
 * Dependency-injection factory that constructs a new repository on each get call.
 */
package ch.dorbero.mobilelite.data.dossiers;

import dagger.internal.Factory;

public final class FakeDossierRepositoryImpl_Factory implements Factory<FakeDossierRepositoryImpl> {
  /**
   * The factory holds no state, so create always returns this one shared instance.
   */
  private static final FakeDossierRepositoryImpl_Factory INSTANCE = new FakeDossierRepositoryImpl_Factory();

  @Override
  public FakeDossierRepositoryImpl get() {  
    return new FakeDossierRepositoryImpl();
  }

  public static Factory<FakeDossierRepositoryImpl> create() {
    return INSTANCE;
  }
}
