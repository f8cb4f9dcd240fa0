/*
 * Factory for ReadArticlesRepository. Each get() resolves a ReadArticlesRepositoryImpl from its
 * provider and lets ApplicationModule return it as the interface.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.read_articles.ReadArticlesRepositoryImpl;
import ch.dorbero.mobilelite.domain.read_articles.ReadArticlesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetReadArticlesRepositoryFactory implements Factory<ReadArticlesRepository> {
  private final ApplicationModule module;

  /**
   * Asked on every get(); this factory caches nothing, so repeated instances come only from
   * scoping elsewhere.
   */
  private final Provider<ReadArticlesRepositoryImpl> readArticlesRepositoryProvider;

  public ApplicationModule_GetReadArticlesRepositoryFactory(ApplicationModule module, Provider<ReadArticlesRepositoryImpl> readArticlesRepositoryProvider) {

    this.module = module;
    this.readArticlesRepositoryProvider = readArticlesRepositoryProvider;
  }

  @Override
  public ReadArticlesRepository get() {
    // The implementation is resolved first, then passed to the module. A null result throws
    // NullPointerException carrying this message instead of being injected.
    return Preconditions.checkNotNull(module.getReadArticlesRepository(readArticlesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReadArticlesRepository> create(ApplicationModule module, Provider<ReadArticlesRepositoryImpl> readArticlesRepositoryProvider) {
    return new ApplicationModule_GetReadArticlesRepositoryFactory(module, readArticlesRepositoryProvider);
  }
}
