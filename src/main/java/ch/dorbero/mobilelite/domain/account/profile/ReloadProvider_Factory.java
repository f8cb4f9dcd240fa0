package ch.dorbero.mobilelite.domain.account.profile;

import dagger.internal.Factory;

/**
 * Supplies ReloadProvider for dependency injection. It keeps no state and shares one INSTANCE.
 * Each get() and newReloadProvider() builds a new ReloadProvider, so one shared instance depends
 * on the caller keeping it.
 */
public final class ReloadProvider_Factory implements Factory<ReloadProvider> {
  private static final ReloadProvider_Factory INSTANCE =
      new ReloadProvider_Factory();

  @Override
  public ReloadProvider get() {
    return new ReloadProvider();
  }

  public static Factory<ReloadProvider> create() {
    return INSTANCE;
  }

  public static ReloadProvider newReloadProvider() {
    return new ReloadProvider();
  }
}
