/*
 * Factory that asks the wrapped AccountModule for SettingsContract.EventDelegate on each get().
 * Since the module returns its router, the result is that same router object.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.presentation.settings.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideSettingsContractEventDelegateFactory implements Factory<SettingsContract.EventDelegate> {
  private final AccountModule module;

  public AccountModule_ProvideSettingsContractEventDelegateFactory(AccountModule module) {

    this.module = module;
  }

  @Override
  public SettingsContract.EventDelegate get() {
    // A null from the module throws NullPointerException with this message rather than reaching
    // the injection site.
    return Preconditions.checkNotNull(module.provideSettingsContractEventDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsContract.EventDelegate> create(AccountModule module) {
    return new AccountModule_ProvideSettingsContractEventDelegateFactory(module);
  }

  /**
   * Calls the module directly, without the null check.
   */
  public static SettingsContract.EventDelegate proxyProvideSettingsContractEventDelegate(AccountModule instance) {
    return instance.provideSettingsContractEventDelegate();
  }
}
