/*
 * Fills the injectable fields of a LoginFragment from two providers: the ManagePhotoPresenter
 * field, through ManagePhotoFragment_MembersInjector, and mPresenter. injectMembers rejects a null
 * fragment and then sets both fields in that order, each from one get() call on its provider. The
 * static injectMPresenter sets only mPresenter and leaves the photo presenter field as it is.
 */
package ch.dorbero.mobilelite.presentation.account.login;

import ch.dorbero.mobilelite.presentation.account.ManagePhotoFragment_MembersInjector;
import ch.dorbero.mobilelite.presentation.account.ManagePhotoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
    private final Provider<ManagePhotoPresenter> managePhotoPresenterProvider;

    private final Provider<LoginPresenter> presenterProvider;

    public LoginFragment_MembersInjector(
            Provider<ManagePhotoPresenter> managePhotoPresenterProvider,
            Provider<LoginPresenter> presenterProvider) {
        this.managePhotoPresenterProvider = managePhotoPresenterProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        // Fails fast with a clear message rather than a bare NullPointerException on the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ManagePhotoFragment_MembersInjector.injectMPresenter(
                instance, managePhotoPresenterProvider);
        instance.mPresenter = presenterProvider.get();
    }

    public static MembersInjector<LoginFragment> create(
            Provider<ManagePhotoPresenter> managePhotoPresenterProvider,
            Provider<LoginPresenter> presenterProvider) {
        return new LoginFragment_MembersInjector(managePhotoPresenterProvider, presenterProvider);
    }

    public static void injectMPresenter(LoginFragment instance, Provider<LoginPresenter> presenterProvider) {
        instance.mPresenter = presenterProvider.get();
    }
}
