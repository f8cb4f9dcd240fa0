/*
 * Supplies DefaultErrorHandler instances to the component. Each get builds a new handler from
 * whatever Activity the provider yields at that moment.
 */
package ch.dorbero.mobilelite.presentation.common;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultErrorHandler_Factory implements Factory<DefaultErrorHandler> {
  private final Provider<Activity> activityProvider;

  public DefaultErrorHandler_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DefaultErrorHandler get() {
    return new DefaultErrorHandler(activityProvider.get());
  }

  /**
   * Static entry point that the component's initialize uses.
   */
  public static Factory<DefaultErrorHandler> create(Provider<Activity> activityProvider) {
    return new DefaultErrorHandler_Factory(activityProvider);
  }
}
