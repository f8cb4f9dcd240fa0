/*
 * Dagger factory that builds SettingsRepositoryImpl from providers for its disk storage, device
 * language provider and Context.
 */
package ch.dorbero.mobilelite.data.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<CurrentLanguageDiskStorage> currentLanguageDiskStorageProvider;
  private final Provider<DeviceLanguageProvider> deviceLanguageProvider;
  private final Provider<Context> contextProvider;

  public SettingsRepositoryImpl_Factory(Provider<CurrentLanguageDiskStorage> currentLanguageDiskStorageProvider, Provider<DeviceLanguageProvider> deviceLanguageProvider, Provider<Context> contextProvider) {  
    this.currentLanguageDiskStorageProvider = currentLanguageDiskStorageProvider;
    this.deviceLanguageProvider = deviceLanguageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {  
    // Each call asks all three providers for their current instance and constructs a new
    // repository. No members injection is applied.
    return new SettingsRepositoryImpl(currentLanguageDiskStorageProvider.get(), deviceLanguageProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that wraps the three providers into a factory. Their order must match the
   * constructor's parameter order.
   */
  public static Factory<SettingsRepositoryImpl> create(Provider<CurrentLanguageDiskStorage> currentLanguageDiskStorageProvider, Provider<DeviceLanguageProvider> deviceLanguageProvider, Provider<Context> contextProvider) {   
    return new SettingsRepositoryImpl_Factory(currentLanguageDiskStorageProvider, deviceLanguageProvider, contextProvider);
  }
}
