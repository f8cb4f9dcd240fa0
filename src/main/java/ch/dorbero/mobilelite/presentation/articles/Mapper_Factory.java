/*
 * Supplies Mapper instances to Dagger. An instance of the factory keeps two providers and asks
 * each for a value on every get. The static create method wraps the providers in a factory, while
 * newMapper builds a Mapper directly without them.
 */
package ch.dorbero.mobilelite.presentation.articles;

import android.content.Context;

import ch.dorbero.mobilelite.data.settings.URLConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Mapper_Factory implements Factory<Mapper> {
  private final Provider<Context> contextProvider;

  private final Provider<URLConfig> urlConfigProvider;

  public Mapper_Factory(
      Provider<Context> contextProvider, Provider<URLConfig> urlConfigProvider) {
    this.contextProvider = contextProvider;
    this.urlConfigProvider = urlConfigProvider;
  }

  @Override
  public Mapper get() {
    // Each call builds a new Mapper, and nothing is cached here.
    return new Mapper(contextProvider.get(), urlConfigProvider.get());
  }

  public static Factory<Mapper> create(
      Provider<Context> contextProvider, Provider<URLConfig> urlConfigProvider) {
    return new Mapper_Factory(contextProvider, urlConfigProvider);
  }

  public static Mapper newMapper(Context context, URLConfig urlConfig) {
    return new Mapper(context, urlConfig);
  }
}
