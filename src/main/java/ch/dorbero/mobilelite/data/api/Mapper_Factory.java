/*
 * Lets Dagger build Mapper instances from a URLConfig provider. Each get() creates a new Mapper
 * with the current config.
 */
package ch.dorbero.mobilelite.data.api;

import ch.dorbero.mobilelite.data.settings.URLConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Mapper_Factory implements Factory<Mapper> {
  private final Provider<URLConfig> urlConfigProvider;

  public Mapper_Factory(Provider<URLConfig> urlConfigProvider) {
    this.urlConfigProvider = urlConfigProvider;
  }

  @Override
  public Mapper get() {
    // The provider is read again on every call.
    return new Mapper(urlConfigProvider.get());
  }

  public static Factory<Mapper> create(Provider<URLConfig> urlConfigProvider) {
    return new Mapper_Factory(urlConfigProvider);
  }
}
