/*
 * Exposes one AuxRouter, passed in at construction, under two activity-scoped bindings. A screen
 * asking for the data-usage event delegate and one asking for the settings event delegate both
 * receive that same router.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.presentation.common.AuxRouter;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageContract;
import ch.dorbero.mobilelite.presentation.settings.SettingsContract;

import dagger.Provides;

@dagger.Module
public class AuxModule {

	private AuxRouter mRouter;

	public AuxModule(AuxRouter router) {
		this.mRouter = router;
	}

	@ActivityScope
	@Provides
	DataUsageContract.EventDelegate getDataUsageContractEventDelegate() {
		return mRouter;
	}

	@ActivityScope
	@Provides
	SettingsContract.EventDelegate provideSettingsContractEventDelegate() {
		return mRouter;
	}

}
