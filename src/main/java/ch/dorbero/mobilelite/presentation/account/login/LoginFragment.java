/*
 * Login screen that reads a username and password from two text fields and forwards every user
 * action (login, new account, forgotten password, close and the three social sign-in buttons) to
 * an injected LoginPresenter. The presenter is injected in onCreate, attached in onViewCreated
 * once the views are looked up, and detached in onDestroyView. getUsername and getPassword
 * therefore depend on onViewCreated having set the edit fields. Social sign-in outcomes arrive
 * through the onRegisterSuccess, onSocialError and onSocialCancel hooks of SocialFragment and are
 * passed straight to the presenter.
 */
package ch.dorbero.mobilelite.presentation.account.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.account.AccountActivity;
import ch.dorbero.mobilelite.presentation.account.AccountActivityComponent;
import ch.dorbero.mobilelite.presentation.account.model.SocialPerson;
import ch.dorbero.mobilelite.presentation.account.social.SocialFragment;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import com.ixlemex.android.widget.clickable.ClickableButton;
import com.ixlemex.android.widget.clickable.ClickableImageView;

import javax.inject.Inject;

@AutoInjector(AccountActivity.class)
public class LoginFragment extends SocialFragment implements LoginView {

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Package-private so LoginFragment_MembersInjector, in the same package, can assign it
     * directly; it stays null until inject runs in onCreate.
     */
    @Inject
    LoginPresenter mPresenter;

    /**
     * Set only in onViewCreated; getUsername and getPassword dereference them, so asking for
     * credentials before the view exists would throw.
     */
    private EditText mUsernameEdit;
    private EditText mPasswordEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which calls mPresenter.attachView; without it mPresenter
        // is null there.
        getComponent(AccountActivityComponent.class).inject(this);
        // Logs the "Login" screen name to Firebase each time the fragment is created.
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "Login");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRegisterSuccess(SocialPerson socialPerson) {
        // The returned person goes to the presenter, which tries a social-id login and may fall
        // back to registration.
        mPresenter.onSocialSuccess(socialPerson);
    }

    @Override
    protected void onSocialError() {
        mPresenter.onSocialError();
    }

    @Override
    protected void onSocialCancel() {
        mPresenter.onSocialCancel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mToolbarTitle.setText(R.string.LOGIN_SCREEN_TITLE);
        mUsernameEdit = (EditText) view.findViewById(R.id.account_login_username_edit);
        mPasswordEdit = (EditText) view.findViewById(R.id.account_login_password_edit);
        ClickableButton loginButton = (ClickableButton) view.findViewById(R.id.account_login_login_button);
        ClickableButton newAccountButton = (ClickableButton) view.findViewById(R.id.account_login_new_account_button);
        // Only the clicks are wired here; the presenter reads the credentials itself through
        // getUsername and getPassword.
        loginButton.setOnClickListener(v -> mPresenter.onLoginButtonClicked());
        newAccountButton.setOnClickListener(v -> mPresenter.onNewAccountButtonClicked());
        ClickableImageView fb = (ClickableImageView) view.findViewById(getFacebookButtonId());
        ClickableImageView twitter = (ClickableImageView) view.findViewById(getTwitterButtonId());
        ClickableImageView google = (ClickableImageView) view.findViewById(getGoogleButtonId());
        view.findViewById(R.id.account_login_forgot_password_text).setOnClickListener(v -> mPresenter.onForgetPasswordClicked());
        // Each social button shows the progress indicator first; the presenter hides it again on
        // cancel, on error or when a social login fails.
        fb.setOnClickListener(view1 -> {
            showIndicator();
            initFacebook();
        });
        twitter.setOnClickListener(view1 -> {
            showIndicator();
            // Twitter and Google first sign out of any existing session and then start a new
            // sign-in, while Facebook starts directly.
            logoutTwitter();
            initTwitter();
        });
        google.setOnClickListener(view1 -> {
            showIndicator();
            signOutGooglePlus();
            initGoogle();
        });
        // Attached last, after every field and listener is set, so callbacks from the presenter
        // find the edit texts in place.
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors attachView in onViewCreated, so the presenter drops this view together with its
        // widgets.
        mPresenter.detachView();
    }

    @Override
    public String getUsername() {
        // Returns the raw text, possibly empty; the empty check happens in the presenter.
        return mUsernameEdit.getText().toString();
    }

    @Override
    public String getPassword() {
        return mPasswordEdit.getText().toString();
    }


    @Override
    public void showMessage(String message) {
        // Shows a long toast; the overload below does the same with a string resource id.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@StringRes int messageResId) {
        Toast.makeText(getContext(), messageResId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCloseClicked() {
        mPresenter.onCloseClicked();
    }

    /**
     * The three social button ids are looked up through these helpers in onViewCreated.
     */
    private int getFacebookButtonId() {
        return R.id.account_login_facebook_button;
    }

    private int getGoogleButtonId() {
        return R.id.account_login_google_button;
    }

    private int getTwitterButtonId() {
        return R.id.account_login_twitter_button;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected int getTopToolbarLayout() {
        return R.layout.login_top_toolbar;
    }
}
