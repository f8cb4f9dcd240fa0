/*
 * Builds GetDataUsageAcceptedInteractor objects. get asks the provider for a SettingsRepository,
 * passes it to the package-private constructor, then runs member injection on the new object
 * before returning it.
 */
package ch.dorbero.mobilelite.domain.data_usage;

import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDataUsageAcceptedInteractor_Factory implements Factory<GetDataUsageAcceptedInteractor> {
  /**
   * Applied only after construction, so any injected fields or methods act on a fully built
   * interactor.
   */
  private final MembersInjector<GetDataUsageAcceptedInteractor> getDataUsageAcceptedInteractorMembersInjector;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetDataUsageAcceptedInteractor_Factory(
      MembersInjector<GetDataUsageAcceptedInteractor> getDataUsageAcceptedInteractorMembersInjector, 
      Provider<SettingsRepository> settingsRepositoryProvider) {  
    this.getDataUsageAcceptedInteractorMembersInjector = getDataUsageAcceptedInteractorMembersInjector;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetDataUsageAcceptedInteractor get() {  
    // The provider is queried on each call, so every interactor gets whatever SettingsRepository
    // the provider returns at that moment.
    return MembersInjectors.injectMembers(getDataUsageAcceptedInteractorMembersInjector, new GetDataUsageAcceptedInteractor(settingsRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments.
   */
  public static Factory<GetDataUsageAcceptedInteractor> create(
      MembersInjector<GetDataUsageAcceptedInteractor> getDataUsageAcceptedInteractorMembersInjector, 
      Provider<SettingsRepository> settingsRepositoryProvider) {  
    return new GetDataUsageAcceptedInteractor_Factory(getDataUsageAcceptedInteractorMembersInjector, settingsRepositoryProvider);
  }
}
