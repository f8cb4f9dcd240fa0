/*
 * Supplies the settings event delegate from
 * MainNavigationModule.provdeSettingsContractEventDelegate, which returns the MainNavigationRouter
 * the module holds. get repeats that call each time, caches nothing, and throws
 * NullPointerException if the router is null.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.settings.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNavigationModule_ProvdeSettingsContractEventDelegateFactory
    implements Factory<SettingsContract.EventDelegate> {
  private final MainNavigationModule module;

  public MainNavigationModule_ProvdeSettingsContractEventDelegateFactory(MainNavigationModule module) {
    this.module = module;
  }

  @Override
  public SettingsContract.EventDelegate get() {
    return Preconditions.checkNotNull(
        module.provdeSettingsContractEventDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.EventDelegate> create(MainNavigationModule module) {
    return new MainNavigationModule_ProvdeSettingsContractEventDelegateFactory(module);
  }

  /** Proxies {@link MainNavigationModule#provdeSettingsContractEventDelegate()}. */
  public static SettingsContract.EventDelegate proxyProvdeSettingsContractEventDelegate(MainNavigationModule instance) {
    // This static path calls the module directly without the null check in get, so a module built
    // with a null router returns null here.
    return instance.provdeSettingsContractEventDelegate();
  }
}
