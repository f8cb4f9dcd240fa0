/*
 * Supplies RegisterInteractor instances to Dagger. Each get() reads the current ApiProvider from
 * its provider, builds a new interactor with it, and then runs the members injector over that
 * instance before returning it.
 */
package ch.dorbero.mobilelite.domain.account.registration;

import ch.dorbero.mobilelite.data.api.ApiProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterInteractor_Factory implements Factory<RegisterInteractor> {
  private final MembersInjector<RegisterInteractor> registerInteractorMembersInjector;

  private final Provider<ApiProvider> apiProvider;

  public RegisterInteractor_Factory(
      MembersInjector<RegisterInteractor> registerInteractorMembersInjector,
      Provider<ApiProvider> apiProvider) {
    this.registerInteractorMembersInjector = registerInteractorMembersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public RegisterInteractor get() {
    // The factory keeps no instance of its own, so every call builds a new interactor; the members
    // injector runs only after the constructor has finished.
    return MembersInjectors.injectMembers(
        registerInteractorMembersInjector, new RegisterInteractor(apiProvider.get()));
  }

  /**
   * Static entry point; it does the same as calling the constructor with both arguments.
   */
  public static Factory<RegisterInteractor> create(
      MembersInjector<RegisterInteractor> registerInteractorMembersInjector,
      Provider<ApiProvider> apiProvider) {
    return new RegisterInteractor_Factory(registerInteractorMembersInjector, apiProvider);
  }
}
