/*
 * Builds the dossier details repository. get() fetches the API provider and the disk storage from
 * their providers on each call, and the static helpers build from providers or from instances
 * already held.
 */
package ch.dorbero.mobilelite.data.dossiers.details;

import ch.dorbero.mobilelite.data.api.ApiProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DossierDetailsRepositoryImpl_Factory implements Factory<DossierDetailsRepositoryImpl> {
  private final Provider<ApiProvider> apiProvider;
  private final Provider<DossierDetailsDiskStorage> storageProvider;

  public DossierDetailsRepositoryImpl_Factory(
      Provider<ApiProvider> apiProvider, Provider<DossierDetailsDiskStorage> storageProvider) {
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public DossierDetailsRepositoryImpl get() {
    // A new repository on each call; any sharing of one instance depends on how the providers and
    // this factory are scoped.
    return new DossierDetailsRepositoryImpl(apiProvider.get(), storageProvider.get());
  }

  public static Factory<DossierDetailsRepositoryImpl> create(
      Provider<ApiProvider> apiProvider, Provider<DossierDetailsDiskStorage> storageProvider) {
    return new DossierDetailsRepositoryImpl_Factory(apiProvider, storageProvider);
  }

  /**
   * For callers that already hold both dependencies. The repository's constructor is
   * package-private, so this works only because the class shares its package.
   */
  public static DossierDetailsRepositoryImpl newDossierDetailsRepositoryImpl(
      ApiProvider apiProvider, DossierDetailsDiskStorage storage) {
    return new DossierDetailsRepositoryImpl(apiProvider, storage);
  }
}
