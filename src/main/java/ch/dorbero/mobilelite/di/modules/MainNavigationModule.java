/*
 * Exposes one MainNavigationRouter, given at construction, under three activity-scoped bindings:
 * as itself, as the data-usage event delegate and as the settings event delegate. All three
 * resolve to the same object.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.presentation.MainNavigationRouter;
import ch.dorbero.mobilelite.presentation.data_usage.DataUsageContract;
import ch.dorbero.mobilelite.presentation.settings.SettingsContract;

import dagger.Provides;

@dagger.Module
public class MainNavigationModule {

	private MainNavigationRouter mMainNavigationRouter;

	public MainNavigationModule(MainNavigationRouter mainNavigationRouter) {
		mMainNavigationRouter = mainNavigationRouter;
	}

	@ActivityScope
	@Provides
	MainNavigationRouter provideAccountRouter() {
		return mMainNavigationRouter;
	}

	/**
	 * Returning the router here requires MainNavigationRouter to implement
	 * DataUsageContract.EventDelegate; the method below likewise relies on it implementing
	 * SettingsContract.EventDelegate.
	 */
	@ActivityScope
	@Provides
	DataUsageContract.EventDelegate provideDataUsageContractEventDelegate () {
		return mMainNavigationRouter;
	}

	@ActivityScope
	@Provides
	SettingsContract.EventDelegate provdeSettingsContractEventDelegate () {
		return mMainNavigationRouter;
	}
}
