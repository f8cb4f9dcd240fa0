/*
 * Dagger component at activity scope that depends on AppComponent and uses ActivityModule; it
 * declares no provision methods or injection targets.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.modules.ActivityModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface DossierDetailsMapperComponent {
}
