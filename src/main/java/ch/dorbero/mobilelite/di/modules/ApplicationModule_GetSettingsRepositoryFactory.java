/*
 * Factory for SettingsRepository. On each get() it pulls a SettingsRepositoryImpl from its
 * provider and routes it through ApplicationModule, which returns it as the interface.
 */
package ch.dorbero.mobilelite.di.modules;

import ch.dorbero.mobilelite.data.settings.SettingsRepositoryImpl;
import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_GetSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final ApplicationModule module;

  /**
   * Resolved on every get(); sharing of instances depends on this provider's own binding, not on
   * this factory.
   */
  private final Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider;

  public ApplicationModule_GetSettingsRepositoryFactory(ApplicationModule module, Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider) {

    this.module = module;
    this.settingsRepositoryImplProvider = settingsRepositoryImplProvider;
  }

  @Override
  public SettingsRepository get() {
    // A null implementation passes through the module unchanged and then throws
    // NullPointerException with this message here.
    return Preconditions.checkNotNull(module.getSettingsRepository(settingsRepositoryImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsRepository> create(ApplicationModule module, Provider<SettingsRepositoryImpl> settingsRepositoryImplProvider) {
    return new ApplicationModule_GetSettingsRepositoryFactory(module, settingsRepositoryImplProvider);
  }
}
