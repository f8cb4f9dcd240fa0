/*
 * Activity-scoped graph built from the AppComponent and an ActivityModule. It injects
 * DownloadImageView, MainNavigationActivity and SplashActivity. It also exposes the Activity,
 * FragmentManager, Context, ErrorHandler and ToolbarController, and AuxActivityComponent inherits
 * all of these.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import ch.dorbero.mobilelite.AppComponent;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.di.modules.ActivityModule;
import ch.dorbero.mobilelite.presentation.MainNavigationActivity;
import ch.dorbero.mobilelite.presentation.splash.SplashActivity;

import dagger.Component;

@ActivityScope
@Component(
	dependencies = {
		AppComponent.class
	},
	modules = {
		ActivityModule.class
	}
)
public interface BaseActivityComponent {

	void inject(DownloadImageView view);

	void inject(MainNavigationActivity activity);

	void inject(SplashActivity activity);

	Activity activity();

	FragmentManager fragmentManager();

	Context context();

	ErrorHandler errorHandler();

	ToolbarController toolbarController();

}
