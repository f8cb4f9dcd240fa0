/*
 * Factory that produces DataUsageContract.EventDelegate by asking the AccountModule it wraps on
 * every get(). It keeps no instance itself, so any caching comes from the component's scope.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.data_usage.DataUsageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_GetDataUsageContractEventDelegateFactory implements Factory<DataUsageContract.EventDelegate> {
  private final AccountModule module;

  public AccountModule_GetDataUsageContractEventDelegateFactory(AccountModule module) {

    this.module = module;
  }

  @Override
  public DataUsageContract.EventDelegate get() {
    // A null from the module throws NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(module.getDataUsageContractEventDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataUsageContract.EventDelegate> create(AccountModule module) {
    return new AccountModule_GetDataUsageContractEventDelegateFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() performs.
   */
  public static DataUsageContract.EventDelegate proxyGetDataUsageContractEventDelegate(AccountModule instance) {
    return instance.getDataUsageContractEventDelegate();
  }
}
