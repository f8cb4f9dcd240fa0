/*
 * Activity-scoped graph for AuxActivity. It depends on the AppComponent, binds AuxModule and
 * ActivityModule, and adds no methods beyond those it inherits.
 */
package ch.dorbero.mobilelite.presentation.common;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.components.DataUsageComponent;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.di.modules.AuxModule;

import dagger.Component;

@ActivityScope
@Component(
	dependencies = {
		AppComponent.class
	},
	modules = {
		AuxModule.class,
		ActivityModule.class
	}
)
public interface AuxActivityComponent extends BaseActivityComponent, DataUsageComponent {

}
