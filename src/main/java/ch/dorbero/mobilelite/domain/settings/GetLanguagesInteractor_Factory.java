/*
 * Dagger Factory for GetLanguagesInteractor. It keeps a members injector and a SettingsRepository
 * Provider; each get() builds one new interactor from the Provider and injects its members before
 * returning it. create offers the same construction as a static method.
 */
package ch.dorbero.mobilelite.domain.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetLanguagesInteractor_Factory implements Factory<GetLanguagesInteractor> {
  private final MembersInjector<GetLanguagesInteractor> getLanguagesInteractorMembersInjector;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetLanguagesInteractor_Factory(
      MembersInjector<GetLanguagesInteractor> getLanguagesInteractorMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.getLanguagesInteractorMembersInjector = getLanguagesInteractorMembersInjector;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetLanguagesInteractor get() {
    // The repository is fetched from the Provider on every call, not once when the factory is
    // built, so a Provider that hands out new repositories yields interactors holding different
    // ones.
    return MembersInjectors.injectMembers(
        getLanguagesInteractorMembersInjector,
        new GetLanguagesInteractor(settingsRepositoryProvider.get()));
  }

  public static Factory<GetLanguagesInteractor> create(
      MembersInjector<GetLanguagesInteractor> getLanguagesInteractorMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new GetLanguagesInteractor_Factory(
        getLanguagesInteractorMembersInjector, settingsRepositoryProvider);
  }
}
