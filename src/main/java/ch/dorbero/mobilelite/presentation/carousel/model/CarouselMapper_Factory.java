/*
 * Supplies CarouselMapper instances. get() builds a new mapper from the provider's Context on
 * every call. create wraps a provider in this factory, and newCarouselMapper builds a mapper
 * directly from a given Context.
 */
package ch.dorbero.mobilelite.presentation.carousel.model;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselMapper_Factory implements Factory<CarouselMapper> {
  private final Provider<Context> contextProvider;

  public CarouselMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CarouselMapper get() {
    return new CarouselMapper(contextProvider.get());
  }

  public static Factory<CarouselMapper> create(Provider<Context> contextProvider) {
    return new CarouselMapper_Factory(contextProvider);
  }

  /** Proxies {@link CarouselMapper#CarouselMapper} */
  public static CarouselMapper newCarouselMapper(Context context) {
    return new CarouselMapper(context);
  }
}
