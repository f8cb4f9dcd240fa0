/*
 * Autodagger declaration of an activity-scoped component that depends on App and installs
 * ActivityModule.
 */
package ch.dorbero.mobilelite.di.components;

import autodagger.AutoComponent;

import ch.dorbero.mobilelite.App;
import ch.dorbero.mobilelite.di.modules.ActivityModule;

@AutoComponent(dependencies = App.class, modules = ActivityModule.class)
@ActivityScope
public @interface ActivityComponent {
}
