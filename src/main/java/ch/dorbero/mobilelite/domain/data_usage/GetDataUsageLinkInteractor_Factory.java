/*
 * Builds GetDataUsageLinkInteractor objects. get obtains a SettingsRepository from the provider,
 * constructs the interactor with it, then runs member injection on it before returning.
 */
package ch.dorbero.mobilelite.domain.data_usage;

import ch.dorbero.mobilelite.domain.settings.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetDataUsageLinkInteractor_Factory implements Factory<GetDataUsageLinkInteractor> {
  /**
   * Used only after construction, on the newly built interactor.
   */
  private final MembersInjector<GetDataUsageLinkInteractor> getDataUsageLinkInteractorMembersInjector;
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  public GetDataUsageLinkInteractor_Factory(
      MembersInjector<GetDataUsageLinkInteractor> getDataUsageLinkInteractorMembersInjector, 
      Provider<SettingsRepository> settingsRepositoryProvider) {  
    this.getDataUsageLinkInteractorMembersInjector = getDataUsageLinkInteractorMembersInjector;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public GetDataUsageLinkInteractor get() {  
    // Calls the provider on every get, so each interactor receives whatever repository the
    // provider yields at that moment.
    return MembersInjectors.injectMembers(getDataUsageLinkInteractorMembersInjector, new GetDataUsageLinkInteractor(settingsRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same two arguments.
   */
  public static Factory<GetDataUsageLinkInteractor> create(
      MembersInjector<GetDataUsageLinkInteractor> getDataUsageLinkInteractorMembersInjector, 
      Provider<SettingsRepository> settingsRepositoryProvider) {  
    return new GetDataUsageLinkInteractor_Factory(getDataUsageLinkInteractorMembersInjector, settingsRepositoryProvider);
  }
}
