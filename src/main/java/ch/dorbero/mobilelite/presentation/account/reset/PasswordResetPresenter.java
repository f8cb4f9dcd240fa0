/*
 * Drives a password reset. On a button press it shows the progress indicator, asks the reset
 * interactor for an observable keyed by the email the view reports, and sends that observable's
 * success, error and completion signals back to the view. The subscription goes to
 * manageSubscription from the base presenter. Closing asks the account router to go back, and each
 * attachView logs a screen view to analytics.
 */
package ch.dorbero.mobilelite.presentation.account.reset;

import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.reset.ResetPasswordInteractor;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.utils.ApiErrorMapper;
import ch.dorbero.mobilelite.utils.analytics.Analytics;

import com.ixlemex.android.rx.RxUtils;

import javax.inject.Inject;

import rx.Subscription;

@ActivityScope
public class PasswordResetPresenter extends BasePresenter<PasswordResetView> {

    private AccountRouter mAccountRouter;
    private ResetPasswordInteractor mResetPasswordInteractor;

    @Inject
    PasswordResetPresenter(final AccountRouter accountRouter, final ResetPasswordInteractor resetPasswordInteractor) {
        this.mAccountRouter = accountRouter;
        this.mResetPasswordInteractor = resetPasswordInteractor;
    }

    @Override
    public void attachView(PasswordResetView view) {
        super.attachView(view);
        Analytics.trackViewWithScreenName("resetPassword");
    }

    void onCloseClicked() {
        mAccountRouter.back();
    }

    void onResetButtonClicked() {
        // The indicator is shown before subscribing. onPasswordResetComplete or
        // onPasswordResetError hides it.
        getView().showIndicator();
        // The email is read once, when the button is pressed, so later edits in the field do not
        // change the request already under way.
        final Subscription subscription = mResetPasswordInteractor.asObservable(getView().getEmail())
                .compose(RxUtils.applySchedulers())
                .subscribe(
                        this::onPasswordResetSuccess,
                        this::onPasswordResetError,
                        this::onPasswordResetComplete);
        manageSubscription(subscription);
    }

    /**
     * The Void result carries no data; the view builds the success text from whatever its email
     * field holds.
     */
    void onPasswordResetSuccess(final Void result) {
        getView().showPasswordResetSuccessMessage();
    }

    void onPasswordResetError(final Throwable error) {
        getView().hideIndicator();
        // The throwable is turned into displayable text by ApiErrorMapper, and the indicator is
        // hidden first so the message is not shown under a spinner.
        getView().showMessage(ApiErrorMapper.map(error));
    }

    void onPasswordResetComplete() {
        getView().hideIndicator();
    }
}
