/*
 * Builds RegistrationPresenter instances for the Dagger graph. get pulls a router, a register
 * interactor and a Mapper from their providers and passes them to the constructor. It then runs
 * the members injector over the new object before returning it. The providers are kept for the
 * factory's lifetime and are queried again on every get call, so whether those dependencies are
 * shared depends on how their providers are scoped.
 */
package ch.dorbero.mobilelite.presentation.account.registration;

import ch.dorbero.mobilelite.domain.account.registration.RegisterInteractor;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory
    implements Factory<RegistrationPresenter> {

  private final MembersInjector<RegistrationPresenter>
      registrationPresenterMembersInjector;

  private final Provider<AccountRouter> routerProvider;

  private final Provider<RegisterInteractor> registerInteractorProvider;

  private final Provider<Mapper> mapperProvider;

  public RegistrationPresenter_Factory(
      MembersInjector<RegistrationPresenter>
          registrationPresenterMembersInjector,
      Provider<AccountRouter> routerProvider,
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<Mapper> mapperProvider) {
    this.registrationPresenterMembersInjector =
        registrationPresenterMembersInjector;
    this.routerProvider = routerProvider;
    this.registerInteractorProvider = registerInteractorProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // Constructor injection comes first and field injection second, so injected fields are not yet
    // set while the constructor runs. MembersInjectors.injectMembers hands back the same instance
    // it was given, which is why its result can be returned directly.
    return MembersInjectors.injectMembers(
        registrationPresenterMembersInjector,
        new RegistrationPresenter(
            routerProvider.get(),
            registerInteractorProvider.get(),
            mapperProvider.get()));
  }

  public static Factory<RegistrationPresenter> create(
      MembersInjector<RegistrationPresenter>
          registrationPresenterMembersInjector,
      Provider<AccountRouter> routerProvider,
      Provider<RegisterInteractor> registerInteractorProvider,
      Provider<Mapper> mapperProvider) {
    return new RegistrationPresenter_Factory(
        registrationPresenterMembersInjector,
        routerProvider,
        registerInteractorProvider,
        mapperProvider);
  }
}
