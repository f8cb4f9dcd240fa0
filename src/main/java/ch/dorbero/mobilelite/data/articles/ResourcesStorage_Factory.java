/*
 * Dagger factory for ResourcesStorage that takes the URL-to-path map storage and an Android
 * Context from its providers on each get and passes them to the package-private constructor.
 */
package ch.dorbero.mobilelite.data.articles;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesStorage_Factory implements Factory<ResourcesStorage> {
  private final Provider<UrlToLocalPathMapStorage> urlToPathMapProvider;

  private final Provider<Context> contextProvider;

  public ResourcesStorage_Factory(
      Provider<UrlToLocalPathMapStorage> urlToPathMapProvider, Provider<Context> contextProvider) {
    this.urlToPathMapProvider = urlToPathMapProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesStorage get() {
    // A new ResourcesStorage is built on every call, and the providers decide whether its
    // dependencies are shared.
    return new ResourcesStorage(urlToPathMapProvider.get(), contextProvider.get());
  }

  public static Factory<ResourcesStorage> create(
      Provider<UrlToLocalPathMapStorage> urlToPathMapProvider, Provider<Context> contextProvider) {
    return new ResourcesStorage_Factory(urlToPathMapProvider, contextProvider);
  }

  /** Proxies {@link ResourcesStorage#ResourcesStorage} */
  public static ResourcesStorage newResourcesStorage(
      UrlToLocalPathMapStorage urlToPathMap, Context context) {
    // Calls the constructor directly with ready instances, without going through any provider.
    return new ResourcesStorage(urlToPathMap, context);
  }
}
