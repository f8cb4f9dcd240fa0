/*
 * Factory for ArticlesRepository. On each get() it resolves an ArticlesRepositoryImpl from its
 * provider and passes it through ApplicationModule, which returns it as the interface.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.articles.ArticlesRepositoryImpl;
import ch.dorbero.mobilelite.domain.articles.ArticlesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetArticlesRepositoryFactory implements Factory<ArticlesRepository> {
  private final ApplicationModule module;

  private final Provider<ArticlesRepositoryImpl> articlesRepositoryProvider;

  public ApplicationModule_GetArticlesRepositoryFactory(ApplicationModule module, Provider<ArticlesRepositoryImpl> articlesRepositoryProvider) {

    this.module = module;
    this.articlesRepositoryProvider = articlesRepositoryProvider;
  }

  @Override
  public ArticlesRepository get() {
    // This factory keeps no instance; any @Singleton caching must wrap it. A null implementation
    // or module result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.getArticlesRepository(articlesRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticlesRepository> create(ApplicationModule module, Provider<ArticlesRepositoryImpl> articlesRepositoryProvider) {
    return new ApplicationModule_GetArticlesRepositoryFactory(module, articlesRepositoryProvider);
  }
}
