/*
 * Activity-scoped autodagger component depending only on App, with no modules.
 */
package ch.dorbero.mobilelite.di.components;

import autodagger.AutoComponent;

import ch.dorbero.mobilelite.App;

@AutoComponent(dependencies = App.class)
@ActivityScope
public @interface ServiceComponent {
}
