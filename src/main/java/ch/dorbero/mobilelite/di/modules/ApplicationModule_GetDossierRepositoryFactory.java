/*
 * Factory for DossierRepository. On each get() it resolves a FakeDossierRepositoryImpl from its
 * provider and passes it through ApplicationModule, so the interface is backed by that class.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.dossiers.FakeDossierRepositoryImpl;
import ch.dorbero.mobilelite.domain.dossiers.DossierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetDossierRepositoryFactory implements Factory<DossierRepository> {
  private final ApplicationModule module;

  private final Provider<FakeDossierRepositoryImpl> dossierRepositoryProvider;

  public ApplicationModule_GetDossierRepositoryFactory(ApplicationModule module, Provider<FakeDossierRepositoryImpl> dossierRepositoryProvider) {

    this.module = module;
    this.dossierRepositoryProvider = dossierRepositoryProvider;
  }

  @Override
  public DossierRepository get() {
    // This factory holds no instance; caching comes only from a scope wrapping it. A null from the
    // provider or module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.getDossierRepository(dossierRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DossierRepository> create(ApplicationModule module, Provider<FakeDossierRepositoryImpl> dossierRepositoryProvider) {
    return new ApplicationModule_GetDossierRepositoryFactory(module, dossierRepositoryProvider);
  }
}
