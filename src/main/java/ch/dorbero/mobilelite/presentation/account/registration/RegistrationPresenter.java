/*
 * Drives the registration screen. It validates the form read from RegistrationView, maps it to a
 * RegisterModel and submits it through RegisterInteractor, then reports the result to the view or
 * navigates through AccountRouter. onRegisterClicked, onProfileIconClicked and the result handlers
 * call getView() without a null check, so the view must be attached when they run. The three
 * social callbacks tolerate a detached view and only hide the loading indicator.
 */
package ch.dorbero.mobilelite.presentation.account.registration;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.error.ApiError;
import ch.dorbero.mobilelite.data.api.error.ApiException;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.RegisterModel;
import ch.dorbero.mobilelite.domain.account.registration.RegisterInteractor;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;
import ch.dorbero.mobilelite.presentation.account.model.RegisterUiModel;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.utils.ApiErrorMapper;
import ch.dorbero.mobilelite.utils.analytics.Analytics;

import com.ixlemex.android.rx.RxUtils;

import javax.inject.Inject;

@ActivityScope
public class RegistrationPresenter extends BasePresenter<RegistrationView> {

    private AccountRouter mRouter;
    private RegisterInteractor mRegisterInteractor;
    private Mapper mMapper;

    @Inject
    public RegistrationPresenter(AccountRouter router, RegisterInteractor registerInteractor, Mapper mapper) {
        mRouter = router;
        mRegisterInteractor = registerInteractor;
        mMapper = mapper;
    }

    @Override
    public void attachView(RegistrationView registrationView) {
        super.attachView(registrationView);
        // The screen view is tracked on every attach, so each recreation of the view counts again.
        Analytics.trackViewWithScreenName("registration");
    }

    public void onRegisterClicked() {
        RegisterUiModel registerUiModel = getView().getRegisterUiModel();
        // validate() returns OR-ed error flags. Any non-zero set goes straight to setError, and
        // nothing is sent.
        int errorFlags = registerUiModel.validate();
        if (errorFlags != RegisterUiModel.NO_ERROR) {
            getView().setError(errorFlags);
        } else {
            // After validation passes, the indicator is shown and the request's subscription is
            // handed to RxUtils.manage together with this presenter.
            getView().showIndicator();
            RegisterModel registerModel = mMapper.map(registerUiModel);
            RxUtils.manage(this, mRegisterInteractor.asObservable(registerModel)
                            .compose(RxUtils.applySchedulers())
                            .subscribe(message -> handleSuccess(), this::handleError)
            );
        }
    }

    /**
     * The social callbacks only end the loading indicator, because the fragment has already filled
     * the form.
     */
    public void onSocialSuccess() {
        RegistrationView view = getView();
        if (view != null) {
            view.hideIndicator();
        }
    }

    public void onSocialError() {
        RegistrationView view = getView();
        if (view != null) {
            view.hideIndicator();
        }
    }

    public void onSocialCancel() {
        RegistrationView view = getView();
        if (view != null) {
            view.hideIndicator();
        }
    }

    public void onProfileIconClicked() {
        getView().showSelectProfileImagePopup();
    }

    /**
     * Close and cancel both leave the screen through the router with no confirmation.
     */
    public void onCloseClicked() {
        mRouter.back();
    }

    public void onCancelClicked() {
        mRouter.back();
    }

    public void onTermCkicked() {
        mRouter.showTermOfUse();
    }


    //private

    private void handleSuccess() {
        // On success, a toast asks the user to check their mail and the router navigates back.
        getView().showMessage(R.string.REGISTRATION_SCREEN_CHECK_EMAIL_ALERT);
        mRouter.back();
    }

    private void handleError(Throwable throwable) {
        RegistrationView view = getView();
        view.hideIndicator();
        if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            ApiError apiError = apiException.getApiError();
            // Field marks and the banner from an earlier attempt are cleared before exactly one of
            // the three error displays below is shown.
            view.clearError();
            switch (apiError) {
                case DUPLICATE_NAME_OR_EMAIL:
                    view.showDuplicateNameOrEmailErrorIfNeeded(true);
                    break;
                case PASSWORD_MISMATCH:
                    view.showPasswordMismatchErrorIfNeeded(true);
                    break;
                default:
                    // Any other API error becomes a banner showing the string resource chosen by
                    // ApiErrorMapper.
                    view.showGeneralError(ApiErrorMapper.map(apiError));
                    break;
            }
        } else {
            // Failures that are not ApiException show only a toast, and existing field marks stay
            // as they were.
            view.showMessage(ApiErrorMapper.map(throwable));
        }
    }


}
