/*
 * Dagger factory for ArticlesRepositoryImpl that holds one provider per constructor dependency. On
 * each get it asks every provider for an instance and passes the results to the package-private
 * constructor in declaration order.
 */
package ch.dorbero.mobilelite.data.articles;

import ch.dorbero.mobilelite.data.api.ApiProvider;
import ch.dorbero.mobilelite.data.settings.URLConfig;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlesRepositoryImpl_Factory implements Factory<ArticlesRepositoryImpl> {
  private final Provider<ApiProvider> apiProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<OverviewPageDiskStorage> overviewPageStorageProvider;

  private final Provider<ArticleDetailsDiskStorage> articleDetailsStorageProvider;

  private final Provider<URLConfig> URLConfigProvider;

  public ArticlesRepositoryImpl_Factory(
      Provider<ApiProvider> apiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<OverviewPageDiskStorage> overviewPageStorageProvider,
      Provider<ArticleDetailsDiskStorage> articleDetailsStorageProvider,
      Provider<URLConfig> URLConfigProvider) {
    this.apiProvider = apiProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.overviewPageStorageProvider = overviewPageStorageProvider;
    this.articleDetailsStorageProvider = articleDetailsStorageProvider;
    this.URLConfigProvider = URLConfigProvider;
  }

  @Override
  public ArticlesRepositoryImpl get() {
    // A new repository is built on every call. Whether its dependencies are shared depends on the
    // providers given to create.
    return new ArticlesRepositoryImpl(
        apiProvider.get(),
        settingsRepositoryProvider.get(),
        overviewPageStorageProvider.get(),
        articleDetailsStorageProvider.get(),
        URLConfigProvider.get());
  }

  public static Factory<ArticlesRepositoryImpl> create(
      Provider<ApiProvider> apiProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<OverviewPageDiskStorage> overviewPageStorageProvider,
      Provider<ArticleDetailsDiskStorage> articleDetailsStorageProvider,
      Provider<URLConfig> URLConfigProvider) {
    // Only wraps the providers; nothing is resolved until get is called.
    return new ArticlesRepositoryImpl_Factory(
        apiProvider,
        settingsRepositoryProvider,
        overviewPageStorageProvider,
        articleDetailsStorageProvider,
        URLConfigProvider);
  }

  /** Proxies {@link ArticlesRepositoryImpl#ArticlesRepositoryImpl} */
  public static ArticlesRepositoryImpl newArticlesRepositoryImpl(
      ApiProvider apiProvider,
      SettingsRepository settingsRepository,
      OverviewPageDiskStorage overviewPageStorage,
      ArticleDetailsDiskStorage articleDetailsStorage,
      URLConfig URLConfig) {
    // Calls the package-private constructor directly with ready instances, without going through
    // any provider.
    return new ArticlesRepositoryImpl(
        apiProvider, settingsRepository, overviewPageStorage, articleDetailsStorage, URLConfig);
  }
}
