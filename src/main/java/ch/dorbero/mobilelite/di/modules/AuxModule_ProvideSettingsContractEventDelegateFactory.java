/*
 * Supplies the settings event delegate from AuxModule.provideSettingsContractEventDelegate, which
 * returns the module's stored router. get calls it each time, holds no cache, and throws
 * NullPointerException when the router is null.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.settings.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuxModule_ProvideSettingsContractEventDelegateFactory
    implements Factory<SettingsContract.EventDelegate> {
  private final AuxModule module;

  public AuxModule_ProvideSettingsContractEventDelegateFactory(AuxModule module) {
    this.module = module;
  }

  @Override
  public SettingsContract.EventDelegate get() {
    return Preconditions.checkNotNull(
        module.provideSettingsContractEventDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.EventDelegate> create(AuxModule module) {
    return new AuxModule_ProvideSettingsContractEventDelegateFactory(module);
  }

  /** Proxies {@link AuxModule#provideSettingsContractEventDelegate()}. */
  public static SettingsContract.EventDelegate proxyProvideSettingsContractEventDelegate(AuxModule instance) {
    // Unlike get, this calls the module directly with no null check, so a null router comes back
    // unchanged.
    return instance.provideSettingsContractEventDelegate();
  }
}
