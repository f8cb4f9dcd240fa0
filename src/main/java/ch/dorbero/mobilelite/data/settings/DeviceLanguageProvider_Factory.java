/*
 * Dagger factory that builds DeviceLanguageProvider from a provided Android Context.
 */
package ch.dorbero.mobilelite.data.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceLanguageProvider_Factory implements Factory<DeviceLanguageProvider> {
  private final Provider<Context> contextProvider;

  public DeviceLanguageProvider_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceLanguageProvider get() {  
    // Builds a new provider on each call with the context the provider returns. This factory does
    // no caching.
    return new DeviceLanguageProvider(contextProvider.get());
  }

  public static Factory<DeviceLanguageProvider> create(Provider<Context> contextProvider) {   
    return new DeviceLanguageProvider_Factory(contextProvider);
  }
}
