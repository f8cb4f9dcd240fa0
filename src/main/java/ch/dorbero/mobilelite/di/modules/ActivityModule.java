/*
 * Holds one activity's Activity, FragmentManager and ToolbarController, given at construction, and
 * provides them under ActivityScope. The activity is bound twice, as Activity and as Context, so
 * both resolve to the same object. ErrorHandler is not built here; it is mapped onto the
 * DefaultErrorHandler the graph supplies. Every binding carries @AutoExpose(BaseActivity.class).
 */
package ch.dorbero.mobilelite.di.modules;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import autodagger.AutoExpose;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.presentation.common.BaseActivity;
import ch.dorbero.mobilelite.presentation.common.DefaultErrorHandler;
import ch.dorbero.mobilelite.presentation.common.ErrorHandler;
import ch.dorbero.mobilelite.presentation.common.ToolbarController;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
  private Activity mActivity;
  private FragmentManager mFragmentManager;
  private ToolbarController mToolbarController;

  public ActivityModule(Activity activity, FragmentManager fragmentManager, ToolbarController toolbarController) {
    mActivity = activity;
    mFragmentManager = fragmentManager;
    mToolbarController = toolbarController;
  }


  @Provides @ActivityScope @AutoExpose(BaseActivity.class) public Context provideContext() {
    return mActivity;
  }

  @Provides @ActivityScope @AutoExpose(BaseActivity.class) public Activity provideActivity() {
    return mActivity;
  }

  @Provides @ActivityScope @AutoExpose(BaseActivity.class) public FragmentManager provideFragmentManager() {
    return mFragmentManager;
  }

  @Provides @ActivityScope @AutoExpose(BaseActivity.class) public ToolbarController provideToolbarController() {
    return mToolbarController;
  }

  /**
   * Returns the graph's DefaultErrorHandler unchanged, so injecting ErrorHandler yields that
   * implementation, cached once per scope.
   */
  @Provides @ActivityScope @AutoExpose(BaseActivity.class) public ErrorHandler provideErrorHandler(DefaultErrorHandler defaultErrorHandlerImpl) {
    return defaultErrorHandlerImpl;
  }
}
