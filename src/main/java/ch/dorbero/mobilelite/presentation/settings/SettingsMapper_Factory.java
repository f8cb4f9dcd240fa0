/*
 * Builds a SettingsMapper for Dagger on each get() call, taking a Context from the stored provider
 * and passing it to the constructor.
 */
package ch.dorbero.mobilelite.presentation.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMapper_Factory implements Factory<SettingsMapper> {
  private final Provider<Context> contextProvider;

  public SettingsMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsMapper get() {
    return new SettingsMapper(contextProvider.get());
  }

  /**
   * Static shorthand for the constructor, returning the Factory interface type.
   */
  public static Factory<SettingsMapper> create(Provider<Context> contextProvider) {
    return new SettingsMapper_Factory(contextProvider);
  }
}
