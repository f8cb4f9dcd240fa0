/*
 * Declares the activity-scoped splash component, which depends on AppComponent, draws on
 * MainNavigationModule and ActivityModule, and inherits all its methods from
 * BaseActivityComponent.
 */
package ch.dorbero.mobilelite.presentation.splash;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.di.modules.MainNavigationModule;
import ch.dorbero.mobilelite.presentation.common.BaseActivityComponent;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = {AppComponent.class},
        modules = {
                MainNavigationModule.class,
                ActivityModule.class
        }
)
public interface SplashActivityComponent extends BaseActivityComponent {
}
