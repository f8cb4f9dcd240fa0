/*
 * Dagger Factory for GetApiEnvironmentInteractor. It stores a members injector and a URLConfig
 * Provider, and each get() builds a new interactor from the Provider's current value before
 * passing it through the injector. create is the static entry point and takes the constructor's
 * arguments.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.data.settings.URLConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetApiEnvironmentInteractor_Factory
    implements Factory<GetApiEnvironmentInteractor> {
  private final MembersInjector<GetApiEnvironmentInteractor>
      getApiEnvironmentInteractorMembersInjector;

  private final Provider<URLConfig> urlConfigProvider;

  public GetApiEnvironmentInteractor_Factory(
      MembersInjector<GetApiEnvironmentInteractor> getApiEnvironmentInteractorMembersInjector,
      Provider<URLConfig> urlConfigProvider) {
    this.getApiEnvironmentInteractorMembersInjector = getApiEnvironmentInteractorMembersInjector;
    this.urlConfigProvider = urlConfigProvider;
  }

  @Override
  public GetApiEnvironmentInteractor get() {
    // Nothing is memoised, so separate get() calls wrap different URLConfig instances if the
    // Provider hands out new ones.
    return MembersInjectors.injectMembers(
        getApiEnvironmentInteractorMembersInjector,
        new GetApiEnvironmentInteractor(urlConfigProvider.get()));
  }

  public static Factory<GetApiEnvironmentInteractor> create(
      MembersInjector<GetApiEnvironmentInteractor> getApiEnvironmentInteractorMembersInjector,
      Provider<URLConfig> urlConfigProvider) {
    return new GetApiEnvironmentInteractor_Factory(
        getApiEnvironmentInteractorMembersInjector, urlConfigProvider);
  }
}
