/*
 * Dagger Factory for GetTextOnlyModeInteractor. The constructor stores a members injector and a
 * SettingsRepository Provider, and get() creates a new interactor from the Provider's value and
 * runs the injector on it. create is the static way to build this factory.
 */
package ch.dorbero.mobilelite.domain.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetTextOnlyModeInteractor_Factory implements Factory<GetTextOnlyModeInteractor> {
  private final MembersInjector<GetTextOnlyModeInteractor> getTextOnlyModeInteractorMembersInjector;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetTextOnlyModeInteractor_Factory(
      MembersInjector<GetTextOnlyModeInteractor> getTextOnlyModeInteractorMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.getTextOnlyModeInteractorMembersInjector = getTextOnlyModeInteractorMembersInjector;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetTextOnlyModeInteractor get() {
    // No instance is kept between calls, so each get() yields a separate interactor and asks the
    // Provider for a repository again.
    return MembersInjectors.injectMembers(
        getTextOnlyModeInteractorMembersInjector,
        new GetTextOnlyModeInteractor(settingsRepositoryProvider.get()));
  }

  public static Factory<GetTextOnlyModeInteractor> create(
      MembersInjector<GetTextOnlyModeInteractor> getTextOnlyModeInteractorMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GetTextOnlyModeInteractor_Factory(
        getTextOnlyModeInteractorMembersInjector, settingsRepositoryProvider);
  }
}
