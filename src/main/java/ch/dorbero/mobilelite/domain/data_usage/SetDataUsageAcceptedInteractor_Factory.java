/*
 * Builds SetDataUsageAcceptedInteractor objects. get asks the provider for a SettingsRepository,
 * passes it to the package-private constructor, then runs member injection on the new object
 * before returning it.
 */
package ch.dorbero.mobilelite.domain.data_usage;

import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SetDataUsageAcceptedInteractor_Factory implements Factory<SetDataUsageAcceptedInteractor> {
  /**
   * Applied only after construction, so any injected fields or methods act on a fully built
   * interactor.
   */
  private final MembersInjector<SetDataUsageAcceptedInteractor> setDataUsageAcceptedInteractorMembersInjector;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public SetDataUsageAcceptedInteractor_Factory(
      MembersInjector<SetDataUsageAcceptedInteractor> setDataUsageAcceptedInteractorMembersInjector, 
      Provider<SettingsRepository> settingsRepositoryProvider) {  
    this.setDataUsageAcceptedInteractorMembersInjector = setDataUsageAcceptedInteractorMembersInjector;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public SetDataUsageAcceptedInteractor get() {  
    // The provider is queried on each call, so every interactor gets whatever SettingsRepository
    // the provider returns at that moment.
    return MembersInjectors.injectMembers(setDataUsageAcceptedInteractorMembersInjector, new SetDataUsageAcceptedInteractor(settingsRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments.
   */
  public static Factory<SetDataUsageAcceptedInteractor> create(
      MembersInjector<SetDataUsageAcceptedInteractor> setDataUsageAcceptedInteractorMembersInjector, 
      Provider<SettingsRepository> settingsRepositoryProvider) {  
    return new SetDataUsageAcceptedInteractor_Factory(setDataUsageAcceptedInteractorMembersInjector, settingsRepositoryProvider);
  }
}
