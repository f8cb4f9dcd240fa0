/*
 * Drives the profile editing screen: it loads the profile when a view attaches, validates and
 * submits edits, and deletes the account on request. Each action subscribes to an interactor
 * observable composed with RxUtils.applySchedulers and hands the subscription to RxUtils.manage or
 * manageSubscription. Results and errors come back through the private callbacks, which update the
 * view and navigate through AccountRouter. error turns any Throwable into a message through
 * ApiErrorMapper. Every callback calls getView, so each one expects a view to still be attached
 * when it runs.
 */
package ch.dorbero.mobilelite.presentation.account.edit_profile;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.di.components.ActivityScope;
import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.domain.account.model.SignInRequestModel;
import ch.dorbero.mobilelite.domain.account.profile.DeleteProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.GetProfileInteractor;
import ch.dorbero.mobilelite.domain.account.profile.ModifyProfileInteractor;
import ch.dorbero.mobilelite.presentation.account.AccountRouter;
import ch.dorbero.mobilelite.presentation.common.BasePresenter;
import ch.dorbero.mobilelite.utils.ApiErrorMapper;
import ch.dorbero.mobilelite.utils.StringUtils;
import ch.dorbero.mobilelite.utils.analytics.Analytics;

import com.ixlemex.android.rx.RxUtils;

import javax.inject.Inject;

import rx.Subscription;

@ActivityScope
public class EditProfilePresenter extends BasePresenter<EditProfileView> {
    private AccountRouter mRouter;
    private ModifyProfileInteractor mModifyProfileInteractor;

    private GetProfileInteractor mGetProfileInteractor;

    private DeleteProfileInteractor mDeleteProfileInteractor;

    private SessionProvider sessionProvider;
    private ReLoginProvider reLoginProvider;


    @Inject
    EditProfilePresenter(AccountRouter router, ModifyProfileInteractor modifyProfileInteractor, GetProfileInteractor getProfileInteractor, DeleteProfileInteractor deleteProfileInteractor, SessionProvider sessionProvider, ReLoginProvider reLoginProvider) {
        mRouter = router;
        mModifyProfileInteractor = modifyProfileInteractor;
        mGetProfileInteractor = getProfileInteractor;
        mDeleteProfileInteractor = deleteProfileInteractor;
        this.sessionProvider = sessionProvider;
        this.reLoginProvider = reLoginProvider;
    }

    @Override
    public void attachView(EditProfileView view) {
        super.attachView(view);

        // The profile fetch takes no input, hence the null argument; on success onGetProfile fills
        // the form.
        Subscription s = mGetProfileInteractor.asObservable(null).compose(RxUtils.<ProfileModel>applySchedulers())
                .subscribe(this::onGetProfile,
                        this::error,
                        this::complete);
        Analytics.trackViewWithScreenName("editProfile");

        RxUtils.manage(this, s);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * The indicator is shown first, and each path below hides it again: directly when validation
     * fails, or through the Rx callbacks.
     */
    void onSaveClicked() {
        getView().showIndicator();
        ModifyProfileModel model = getView().getModifyProfileModel();

        // validate returns NO_ERROR when every field passes; otherwise it returns the bit mask that
        // setErrorCode decodes.
        int error = model.validate();
        if (error == ModifyProfileModel.NO_ERROR) {

            // The username and new password are stored with the re-login provider once the modify
            // request succeeds, and only when a new password was set.
            SignInRequestModel requestModel = new SignInRequestModel();
            requestModel.setUsername(StringUtils.emptyWhenNull(model.getUserName()));
            requestModel.setPassword(StringUtils.emptyWhenNull(model.getNewPassword()));
            // doOnNext sits before compose, so the sign-in data is stored during the interactor's
            // emission, before onProfileModified navigates back.
            Subscription s = mModifyProfileInteractor.asObservable(model).doOnNext(aVoid -> {
                // When the new password is empty, nothing is stored.
                if (StringUtils.isNotEmpty(requestModel.getPassword())) {
                    this.reLoginProvider.putSignInRequestModel(requestModel);
                }
            }).compose(RxUtils.<Void>applySchedulers()).subscribe(this::onProfileModified, this::error, this::complete);
            RxUtils.manage(this, s);

        } else {
            // A failed validation sends no request; the view marks the fields named in the mask.
            getView().setErrorCode(error);
            getView().hideIndicator();
        }

    }

    /**
     * Cancel and close both go back without saving.
     */
    void onCancelClicked() {
        mRouter.back();
    }

    void onCloseClicked() {
        mRouter.back();
    }

    void onDeleteAccountClicked() {
        getView().showIndicator();

        // On success the user is sent to the login screen; the indicator is then cleared by
        // complete or, on failure, by error.
        manageSubscription(mDeleteProfileInteractor.asObservable(null).compose(RxUtils.<Void>applySchedulers()).subscribe(this::onProfileDeleted, this::error, this::complete));
    }

    private void onGetProfile(ProfileModel profileModel) {
        getView().setupWithProifileModel(profileModel);
        getView().hideIndicator();
    }

    /**
     * Shared by all three requests: hides the indicator and shows the message that ApiErrorMapper
     * derives from t.
     */
    private void error(Throwable t) {
        getView().hideIndicator();
        getView().showMessage(ApiErrorMapper.map(t));
    }

    private void complete() {
        getView().hideIndicator();
    }

    /**
     * On success the steps run in order: hide the indicator, show the change message, then leave
     * the screen.
     */
    private void onProfileModified(Void aVoid) {
        getView().hideIndicator();
        getView().showMessage(R.string.MY_ACCOUNT_EDIT_CHANGE_SUCCESS);
        mRouter.back();
    }

    private void onProfileDeleted(Void aVoid) {
        mRouter.showLogin();

    }
}
