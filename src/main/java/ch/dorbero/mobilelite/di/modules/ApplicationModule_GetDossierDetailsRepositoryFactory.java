/*
 * Factory for DossierDetailsRepository. Each get() pulls a DossierDetailsRepositoryImpl from its
 * provider and routes it through ApplicationModule, which hands it back typed as the interface.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.dossiers.details.DossierDetailsRepositoryImpl;
import ch.dorbero.mobilelite.domain.dossiers.details.DossierDetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetDossierDetailsRepositoryFactory implements Factory<DossierDetailsRepository> {
  private final ApplicationModule module;

  /**
   * Queried on every get(), so fresh or shared implementations depend entirely on this provider's
   * own binding.
   */
  private final Provider<DossierDetailsRepositoryImpl> dossierDetailsRepositoryProvider;

  public ApplicationModule_GetDossierDetailsRepositoryFactory(ApplicationModule module, Provider<DossierDetailsRepositoryImpl> dossierDetailsRepositoryProvider) {

    this.module = module;
    this.dossierDetailsRepositoryProvider = dossierDetailsRepositoryProvider;
  }

  @Override
  public DossierDetailsRepository get() {
    // A null from the provider passes through the module unchanged and then throws
    // NullPointerException here with this message.
    return Preconditions.checkNotNull(module.getDossierDetailsRepository(dossierDetailsRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DossierDetailsRepository> create(ApplicationModule module, Provider<DossierDetailsRepositoryImpl> dossierDetailsRepositoryProvider) {
    return new ApplicationModule_GetDossierDetailsRepositoryFactory(module, dossierDetailsRepositoryProvider);
  }
}
