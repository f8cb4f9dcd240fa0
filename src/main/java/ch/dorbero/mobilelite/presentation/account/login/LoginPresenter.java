/*
 * Drives the login screen: it checks the typed credentials, runs a password login or a social-id
 * login through the two interactors on RxUtils schedulers, and navigates through AccountRouter to
 * registration, password reset or back. Successful emissions are handled by EmptyAction.NEXT, so
 * the presenter does nothing further with a successful result. Failures hide the indicator and
 * show a message mapped by ApiErrorMapper. A failed social login with an API error other than
 * not-activated or bad credentials sends the user on to register with that social person.
 */
package ch.dorbero.mobilelite.presentation.account.login;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.error.ApiException;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.login.LoginInteractor;
import ch.dorbero.mobilelite.domain.account.login.SocialLoginInteractor;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.domain.account.model.SocialLoginRequestModel;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;
import ch.dorbero.mobilelite.presentation.account.model.SocialPerson;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.utils.ApiErrorMapper;
import ch.dorbero.mobilelite.utils.StringUtils;
import ch.dorbero.mobilelite.utils.analytics.Analytics;

import com.ixlemex.android.rx.EmptyAction;
import com.ixlemex.android.rx.RxUtils;

import javax.inject.Inject;

/**
 * The activity scope gives one presenter per activity component, shared by anything injected from
 * it.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginView> {

    private AccountRouter mRouter;
    private LoginInteractor mLoginInteractor;
    private SocialLoginInteractor mSocialLoginInteractor;

    @Inject
    public LoginPresenter(AccountRouter router, LoginInteractor loginInteractor, SocialLoginInteractor socialLoginInteractor) {
        mRouter = router;
        mLoginInteractor = loginInteractor;
        mSocialLoginInteractor = socialLoginInteractor;
    }

    @Override
    public void attachView(LoginView view) {
        super.attachView(view);
        // Logs the "login" screen each time a view is attached, which happens on every
        // onViewCreated of the fragment.
        Analytics.trackViewWithScreenName("login");
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void onNewAccountButtonClicked() {
        mRouter.showRegistration();
    }

    public void onLoginButtonClicked() {
        // The indicator is shown before validation, so the else branch must hide it again.
        getView().showIndicator();
        String username = getView().getUsername();
        String password = getView().getPassword();
        // Both fields must be non-empty: a username "a" with an empty password takes the else
        // branch and shows the empty-fields message without calling the interactor.
        if (StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(password)) {
            SignInRequestModel model = new SignInRequestModel();
            model.setUsername(username);
            model.setPassword(password);
            // The subscription is registered with this presenter through RxUtils.manage; errors go
            // to handleError.
            RxUtils.manage(this, mLoginInteractor.asObservable(model)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(EmptyAction.NEXT, this::handleError));
        } else {
            getView().hideIndicator();
            getView().showMessage(R.string.GENERAL_ERROR_EMPTY_FIELDS);
        }
    }

    /**
     * Only the social id is sent, but the whole person is captured in the error lambda so a failed
     * login can carry on into registration.
     */
    public void onSocialSuccess(SocialPerson socialPerson) {
        String userId = socialPerson.getId();
        SocialLoginRequestModel socialLoginRequestModel = new SocialLoginRequestModel();
        socialLoginRequestModel.setSocialId(userId);
        RxUtils.manage(this, mSocialLoginInteractor.asObservable(socialLoginRequestModel)
                .compose(RxUtils.applySchedulers())
                .subscribe(EmptyAction.NEXT, throwable -> this.handleErrorSocial(throwable, socialPerson)));
    }

    public void onSocialError() {
        // Unlike the other handlers, this one checks for a missing view before using it.
        LoginView view = getView();
        if (view != null) {
            view.hideIndicator();
            view.showMessage(R.string.GENERAL_ERROR_MESSAGE);
        }
    }

    public void onSocialCancel() {
        getView().hideIndicator();
    }

    public void onCloseClicked() {
        mRouter.back();
    }

    /**
     * Package-private; called from the fragment in the same package.
     */
    void onForgetPasswordClicked() {
        mRouter.showPasswordReset();
    }

    private void handleError(Throwable throwable) {
        getView().hideIndicator();
        getView().showMessage(ApiErrorMapper.map(throwable));
    }

    private void handleErrorSocial(Throwable throwable, SocialPerson socialPerson) {
        getView().hideIndicator();
        // Only NOT_ACTIVATED and LOGIN_BAD_CREDENTIALS show their mapped message; a throwable that
        // is not an ApiException also just shows a message.
        if (throwable instanceof ApiException) {
            switch (((ApiException) throwable).getApiError()) {
                case NOT_ACTIVATED:
                case LOGIN_BAD_CREDENTIALS:
                    getView().showMessage(ApiErrorMapper.map(throwable));
                    break;
                default:
                    // any other API error means the social account is unknown, so register it
                    mRouter.registerWithSocialPerson(socialPerson);
            }
        } else {
            getView().showMessage(ApiErrorMapper.map(throwable));
        }
    }
}
