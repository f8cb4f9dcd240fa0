/*
 * Supplies the data-usage event delegate from
 * MainNavigationModule.provideDataUsageContractEventDelegate. That method returns the same
 * MainNavigationRouter used for the module's other two bindings. get asks the module on each call
 * and throws NullPointerException if the router is null.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.data_usage.DataUsageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainNavigationModule_ProvideDataUsageContractEventDelegateFactory
    implements Factory<DataUsageContract.EventDelegate> {
  private final MainNavigationModule module;

  public MainNavigationModule_ProvideDataUsageContractEventDelegateFactory(
      MainNavigationModule module) {
    this.module = module;
  }

  @Override
  public DataUsageContract.EventDelegate get() {
    return Preconditions.checkNotNull(
        module.provideDataUsageContractEventDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataUsageContract.EventDelegate> create(MainNavigationModule module) {
    return new MainNavigationModule_ProvideDataUsageContractEventDelegateFactory(module);
  }

  /** Proxies {@link MainNavigationModule#provideDataUsageContractEventDelegate()}. */
  public static DataUsageContract.EventDelegate proxyProvideDataUsageContractEventDelegate(
      MainNavigationModule instance) {
    // Calls the module directly and skips the null check done in get, so a null router is returned
    // as is.
    return instance.provideDataUsageContractEventDelegate();
  }
}
