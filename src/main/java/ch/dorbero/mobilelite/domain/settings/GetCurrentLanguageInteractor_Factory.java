/*
 * Dagger Factory for GetCurrentLanguageInteractor. Each get() takes a SettingsRepository from its
 * Provider, builds a new interactor, and returns it once the members injector has run. The static
 * create method returns a factory built from the constructor's two arguments.
 */
package ch.dorbero.mobilelite.domain.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetCurrentLanguageInteractor_Factory
    implements Factory<GetCurrentLanguageInteractor> {
  private final MembersInjector<GetCurrentLanguageInteractor>
      getCurrentLanguageInteractorMembersInjector;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetCurrentLanguageInteractor_Factory(
      MembersInjector<GetCurrentLanguageInteractor> getCurrentLanguageInteractorMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.getCurrentLanguageInteractorMembersInjector = getCurrentLanguageInteractorMembersInjector;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetCurrentLanguageInteractor get() {
    // A fresh instance is created on every call; this factory does nothing to share one instance
    // within an activity.
    return MembersInjectors.injectMembers(
        getCurrentLanguageInteractorMembersInjector,
        new GetCurrentLanguageInteractor(settingsRepositoryProvider.get()));
  }

  public static Factory<GetCurrentLanguageInteractor> create(
      MembersInjector<GetCurrentLanguageInteractor> getCurrentLanguageInteractorMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GetCurrentLanguageInteractor_Factory(
        getCurrentLanguageInteractorMembersInjector, settingsRepositoryProvider);
  }
}
