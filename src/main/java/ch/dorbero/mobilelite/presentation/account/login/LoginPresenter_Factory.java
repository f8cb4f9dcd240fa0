/*
 * Builds LoginPresenter instances. get() pulls an AccountRouter, a LoginInteractor and a
 * SocialLoginInteractor from their providers, calls the injectable constructor, then passes the
 * new presenter through loginPresenterMembersInjector before returning it. Each get() builds a new
 * presenter from fresh provider values. The static create is a shortcut for the constructor.
 */
package ch.dorbero.mobilelite.presentation.account.login;

import ch.dorbero.mobilelite.domain.account.login.LoginInteractor;
import ch.dorbero.mobilelite.domain.account.login.SocialLoginInteractor;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    /**
     * Applied after construction, for members the constructor does not set.
     */
    private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    private final Provider<AccountRouter> routerProvider;

    private final Provider<LoginInteractor> interactorProvider;

    private final Provider<SocialLoginInteractor> socialLoginInteractorProvider;

    public LoginPresenter_Factory(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<AccountRouter> routerProvider,
            Provider<LoginInteractor> interactorProvider,
            Provider<SocialLoginInteractor> socialLoginInteractorProvider) {
        this.loginPresenterMembersInjector = loginPresenterMembersInjector;
        this.routerProvider = routerProvider;
        this.interactorProvider = interactorProvider;
        this.socialLoginInteractorProvider = socialLoginInteractorProvider;
    }

    @Override
    public LoginPresenter get() {
        // Arguments are fetched in the order router, login interactor, social interactor, matching
        // the LoginPresenter constructor parameters.
        return MembersInjectors.injectMembers(
                loginPresenterMembersInjector,
                new LoginPresenter(
                        routerProvider.get(), interactorProvider.get(), socialLoginInteractorProvider.get()));
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> loginPresenterMembersInjector,
            Provider<AccountRouter> routerProvider,
            Provider<LoginInteractor> interactorProvider,
            Provider<SocialLoginInteractor> socialLoginInteractorProvider) {
        return new LoginPresenter_Factory(
                loginPresenterMembersInjector, routerProvider, interactorProvider, socialLoginInteractorProvider);
    }
}
