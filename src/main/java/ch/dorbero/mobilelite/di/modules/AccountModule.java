/*
 * Binds the one AccountRouter given at construction under three types: AccountRouter,
 * DataUsageContract.EventDelegate and SettingsContract.EventDelegate. Every binding returns that
 * same object, so a consumer gets this router whichever of the three types it asks for. A null
 * router is rejected by the factories when the binding is first resolved.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageContract;
import ch.dorbero.mobilelite.presentation.settings.SettingsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AccountModule {
  private AccountRouter mRouter;

  public AccountModule(AccountRouter router) {
    mRouter = router;
  }

  @Provides @ActivityScope AccountRouter provideAccountRouter() {
    return mRouter;
  }

  @Provides @ActivityScope DataUsageContract.EventDelegate getDataUsageContractEventDelegate() {
    return mRouter;
  }

  @Provides @ActivityScope SettingsContract.EventDelegate provideSettingsContractEventDelegate() {
    return mRouter;
  }
}
