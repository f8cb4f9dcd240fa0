/*
 * Builds SetTextOnlyInteractor instances: each get() fetches a SettingsRepository from its
 * provider, constructs the interactor with it, then applies the members injector to the new object
 * and returns it.
 */
package ch.dorbero.mobilelite.domain.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetTextOnlyInteractor_Factory implements Factory<SetTextOnlyInteractor> {
  private final MembersInjector<SetTextOnlyInteractor> setTextOnlyInteractorMembersInjector;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SetTextOnlyInteractor_Factory(
      MembersInjector<SetTextOnlyInteractor> setTextOnlyInteractorMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.setTextOnlyInteractorMembersInjector = setTextOnlyInteractorMembersInjector;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SetTextOnlyInteractor get() {
    // The constructor is package-private, so this direct call compiles only because this class
    // shares the interactor's package; injectMembers returns the same instance it injects.
    return MembersInjectors.injectMembers(
        setTextOnlyInteractorMembersInjector,
        new SetTextOnlyInteractor(settingsRepositoryProvider.get()));
  }

  public static Factory<SetTextOnlyInteractor> create(
      MembersInjector<SetTextOnlyInteractor> setTextOnlyInteractorMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SetTextOnlyInteractor_Factory(
        setTextOnlyInteractorMembersInjector, settingsRepositoryProvider);
  }
}
