/*
 * Dagger factory that builds a new DossierDetailsMapper on each get() call, taking the Mapper and
 * Context from their providers at that moment. It keeps no instance between calls, so sharing
 * depends on how the providers themselves are bound.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details;

import android.content.Context;

import ch.dorbero.mobilelite.presentation.articles.Mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DossierDetailsMapper_Factory implements Factory<DossierDetailsMapper> {
  private final Provider<Mapper> mapperProvider;
  private final Provider<Context> contextProvider;

  public DossierDetailsMapper_Factory(
      Provider<Mapper> mapperProvider, Provider<Context> contextProvider) {
    this.mapperProvider = mapperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DossierDetailsMapper get() {
    // The providers are called in the constructor's argument order, mapper first and then context.
    return new DossierDetailsMapper(mapperProvider.get(), contextProvider.get());
  }

  public static Factory<DossierDetailsMapper> create(
      Provider<Mapper> mapperProvider, Provider<Context> contextProvider) {
    return new DossierDetailsMapper_Factory(mapperProvider, contextProvider);
  }

  /**
   * Proxies {@link DossierDetailsMapper#DossierDetailsMapper(Mapper, Context)}.
   */
  public static DossierDetailsMapper newDossierDetailsMapper(Mapper mapper, Context context) {
    // Builds the mapper directly from the given instances without touching any provider.
    return new DossierDetailsMapper(mapper, context);
  }
}
