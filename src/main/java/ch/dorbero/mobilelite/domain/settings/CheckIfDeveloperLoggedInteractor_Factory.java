/*
 * Dagger Factory that produces CheckIfDeveloperLoggedInteractor. It holds a members injector plus
 * Providers for the session source and the profile interactor, and builds a new instance from them
 * on each get(). Callers obtain it through the static create method, which takes the same three
 * arguments as the constructor.
 */
package ch.dorbero.mobilelite.domain.settings;

import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CheckIfDeveloperLoggedInteractor_Factory
    implements Factory<CheckIfDeveloperLoggedInteractor> {
  private final MembersInjector<CheckIfDeveloperLoggedInteractor>
      checkIfDeveloperLoggedInteractorMembersInjector;

  /**
   * Holds a Provider of SessionProvider, not the session source itself; get() unwraps it on every
   * call.
   */
  private final Provider<SessionProvider> sessionProvider;

  private final Provider<GetProfileInteractor> getProfileInteractorProvider;

  public CheckIfDeveloperLoggedInteractor_Factory(
      MembersInjector<CheckIfDeveloperLoggedInteractor>
          checkIfDeveloperLoggedInteractorMembersInjector,
      Provider<SessionProvider> sessionProvider,
      Provider<GetProfileInteractor> getProfileInteractorProvider) {
    this.checkIfDeveloperLoggedInteractorMembersInjector =
        checkIfDeveloperLoggedInteractorMembersInjector;
    this.sessionProvider = sessionProvider;
    this.getProfileInteractorProvider = getProfileInteractorProvider;
  }

  @Override
  public CheckIfDeveloperLoggedInteractor get() {
    // Both Providers are queried on every get(), in constructor argument order, and the new
    // interactor goes through the members injector before it is returned, so no instance is reused
    // between calls.
    return MembersInjectors.injectMembers(
        checkIfDeveloperLoggedInteractorMembersInjector,
        new CheckIfDeveloperLoggedInteractor(
            sessionProvider.get(), getProfileInteractorProvider.get()));
  }

  public static Factory<CheckIfDeveloperLoggedInteractor> create(
      MembersInjector<CheckIfDeveloperLoggedInteractor>
          checkIfDeveloperLoggedInteractorMembersInjector,
      Provider<SessionProvider> sessionProvider,
      Provider<GetProfileInteractor> getProfileInteractorProvider) {
    return new CheckIfDeveloperLoggedInteractor_Factory(
        checkIfDeveloperLoggedInteractorMembersInjector,
        sessionProvider,
        getProfileInteractorProvider);
  }
}
