/*
 * Dagger factory for RxBus. create always returns one shared factory instance, but each get builds
 * a new RxBus.
 */
package ch.dorbero.mobilelite.utils;

import dagger.internal.Factory;

public final class RxBus_Factory implements Factory<RxBus> {
  private static final RxBus_Factory INSTANCE = new RxBus_Factory();

  @Override
  public RxBus get() {
    return new RxBus();
  }

  public static Factory<RxBus> create() {
    return INSTANCE;
  }
}
