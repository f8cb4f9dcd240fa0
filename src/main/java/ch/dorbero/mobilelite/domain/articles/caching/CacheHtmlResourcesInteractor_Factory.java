/*
 * Dagger-style factory that builds a CacheHtmlResourcesInteractor from providers for its storage
 * and URL configuration, then hands it to a members injector.
 */
package ch.dorbero.mobilelite.domain.articles.caching;

import ch.dorbero.mobilelite.data.articles.ResourcesStorage;
import ch.dorbero.mobilelite.data.settings.URLConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CacheHtmlResourcesInteractor_Factory implements Factory<CacheHtmlResourcesInteractor> {
  private final MembersInjector<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorMembersInjector;

  private final Provider<ResourcesStorage> resourcesStorageProvider;

  private final Provider<URLConfig> urlConfigProvider;

  public CacheHtmlResourcesInteractor_Factory(
      MembersInjector<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorMembersInjector,
      Provider<ResourcesStorage> resourcesStorageProvider,
      Provider<URLConfig> urlConfigProvider) {
    this.cacheHtmlResourcesInteractorMembersInjector = cacheHtmlResourcesInteractorMembersInjector;
    this.resourcesStorageProvider = resourcesStorageProvider;
    this.urlConfigProvider = urlConfigProvider;
  }

  /**
   * Each call pulls values from both providers and constructs a new interactor, so any sharing
   * depends on those providers. The members injector runs on the finished instance, and its result
   * is what gets returned.
   */
  @Override
  public CacheHtmlResourcesInteractor get() {
    return MembersInjectors.injectMembers(
        cacheHtmlResourcesInteractorMembersInjector,
        new CacheHtmlResourcesInteractor(
            resourcesStorageProvider.get(), urlConfigProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory through its Factory
   * interface.
   */
  public static Factory<CacheHtmlResourcesInteractor> create(
      MembersInjector<CacheHtmlResourcesInteractor> cacheHtmlResourcesInteractorMembersInjector,
      Provider<ResourcesStorage> resourcesStorageProvider,
      Provider<URLConfig> urlConfigProvider) {
    return new CacheHtmlResourcesInteractor_Factory(
        cacheHtmlResourcesInteractorMembersInjector, resourcesStorageProvider, urlConfigProvider);
  }
}
