/*
 * Supplies ProfileRepository. It fetches a ProfileRepositoryImpl from its provider and passes it
 * to DomainModule.provideProfileRepository, which returns it as is under the interface. get caches
 * nothing; every call defers to the provider for the instance.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.account.profile.ProfileRepositoryImpl;
import ch.dorbero.mobilelite.domain.account.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final DomainModule module;

  private final Provider<ProfileRepositoryImpl> repositoryProvider;

  public DomainModule_ProvideProfileRepositoryFactory(
      DomainModule module, Provider<ProfileRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    // A null from the module becomes a NullPointerException here instead of an injected null
    // ProfileRepository.
    return Preconditions.checkNotNull(
        module.provideProfileRepository(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileRepository> create(
      DomainModule module, Provider<ProfileRepositoryImpl> repositoryProvider) {
    return new DomainModule_ProvideProfileRepositoryFactory(module, repositoryProvider);
  }
}
