/*
 * Supplies the data-usage event delegate by calling AuxModule.getDataUsageContractEventDelegate on
 * every get. That method returns the router the module was constructed with. A null router makes
 * get throw NullPointerException.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.data_usage.DataUsageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuxModule_GetDataUsageContractEventDelegateFactory
    implements Factory<DataUsageContract.EventDelegate> {
  private final AuxModule module;

  public AuxModule_GetDataUsageContractEventDelegateFactory(AuxModule module) {
    this.module = module;
  }

  @Override
  public DataUsageContract.EventDelegate get() {
    return Preconditions.checkNotNull(
        module.getDataUsageContractEventDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataUsageContract.EventDelegate> create(AuxModule module) {
    return new AuxModule_GetDataUsageContractEventDelegateFactory(module);
  }

  /** Proxies {@link AuxModule#getDataUsageContractEventDelegate()}. */
  public static DataUsageContract.EventDelegate proxyGetDataUsageContractEventDelegate(AuxModule instance) {
    // This static path skips the null check that get performs, so a module built with a null
    // router yields null here.
    return instance.getDataUsageContractEventDelegate();
  }
}
