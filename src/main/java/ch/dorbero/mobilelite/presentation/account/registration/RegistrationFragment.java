/*
 * Registration screen. It collects the account fields, the terms acceptance and an optional
 * profile picture, and forwards each user action to RegistrationPresenter, which drives the screen
 * back through the RegistrationView methods. Social data, whether passed in as a fragment argument
 * or delivered through the SocialFragment hooks, prefills name, surname and mail and stores the
 * social id. A non-null social id hides the password inputs, and the avatar is loaded through
 * Picasso and saved as a square JPEG on disk. The presenter is injected in onCreate, attached in
 * onViewCreated and detached in onDestroyView. mSocialId and mImagePath are the non-text state
 * read back when the form is submitted.
 */
package ch.dorbero.mobilelite.presentation.account.registration;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.account.AccountActivity;
import ch.dorbero.mobilelite.presentation.account.AccountActivityComponent;
import ch.dorbero.mobilelite.presentation.account.model.RegisterUiModel;
import ch.dorbero.mobilelite.presentation.account.model.SocialPerson;
import ch.dorbero.mobilelite.presentation.account.social.SocialFragment;
import ch.dorbero.mobilelite.utils.ImageUtils;
import ch.dorbero.mobilelite.utils.StringUtils;
import ch.dorbero.mobilelite.utils.ViewUtils;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import com.ixlemex.android.widget.clickable.ClickableButton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import org.parceler.Parcels;

@AutoInjector(AccountActivity.class)
public class RegistrationFragment extends SocialFragment implements RegistrationView {

    /**
     * Bundle key for the Parcels-wrapped SocialPerson written by newInstance(SocialPerson) and
     * read back in onCreate.
     */
    public static final String SOCIAL_PERSON_ARG = "social_person_arg";

    @Inject
    RegistrationPresenter mPresenter;
    @Inject
    Picasso mPicasso;

    private EditText mUsername;
    private TextView mUsernameLabel;
    private EditText mPassword;
    private TextView mPasswordLabel;
    private EditText mPasswordConfirm;
    private TextView mPasswordConfirmLabel;
    private TextInputLayout mPasswordConfirmTextInputLayout;
    private TextInputLayout mPasswordTextInputLayout;
    private EditText mName;
    private TextView mNameLabel;
    private EditText mSurname;
    private TextView mSurnameLabel;
    private EditText mEmail;
    private TextView mEmailLabel;

    private LinearLayout mRegistrationErrorContainer;
    private TextView mRegistrationErrorText;
    private ImageView mRegistrationIcon;

    /**
     * Social data received as an argument. It is kept across view recreation and applied at the
     * end of onViewCreated, once the widgets exist.
     */
    private SocialPerson mSocialPersonParam;
    /**
     * Id of the social account used to prefill the form, or null for a plain registration. A
     * non-null value also hides the password inputs.
     */
    private String mSocialId;
    /**
     * File path of the chosen or downloaded profile picture, sent with the form; null means no
     * picture. It is written by the avatar target, setImagePath and clearProfilePhoto.
     */
    private String mImagePath;

    /**
     * Held in a field because Picasso keeps only a weak reference to a Target. A target created
     * inline could be collected before the download ends, and then no callback would run.
     */
    Target mAvatarTarget = new Target() {
        @Override
        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
            OutputStream out = null;
            try {
                // The bitmap is cropped to a square and written as JPEG at quality 50 to the
                // preview avatar path. Only after that is it recorded as mImagePath and shown.
                Bitmap croppedBitmap = ImageUtils.cropToSquare(bitmap);
                final String path = ImageUtils.getPreviewAvatarPath(getContext());
                out = new FileOutputStream(new File(path));
                croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                mImagePath = path;
                setProfileImage(croppedBitmap);
            } catch (Exception e) {
                mImagePath = null;
                clearProfilePhoto();
            } finally {
                // Errors on close are ignored, since mImagePath has already been decided above.
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (Exception ignore) {
                }
            }
            // Reached from both the success path and the failure path of the try, so the indicator
            // shown for the social sign-in is always dismissed.
            mPresenter.onSocialSuccess();
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            // When the download fails, the prefilled text stays but there is no picture, and the
            // presenter is told the social step failed, which hides the indicator.
            mImagePath = null;
            clearProfilePhoto();
            mPresenter.onSocialError();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    /**
     * Wraps the social data with Parceler so it survives in the fragment arguments. The prefill
     * itself waits for onViewCreated.
     */
    public static RegistrationFragment newInstance(SocialPerson registerModel) {
        RegistrationFragment registrationFragment = newInstance();
        Bundle args = new Bundle();
        args.putParcelable(SOCIAL_PERSON_ARG, Parcels.wrap(registerModel));
        registrationFragment.setArguments(args);
        return registrationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills mPresenter, mPicasso and the inherited photo presenter. This must happen before
        // onViewCreated, which uses them.
        getComponent(AccountActivityComponent.class).inject(this);

        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "Registration");

        // Arguments are absent when the no-argument newInstance was used, which leaves
        // mSocialPersonParam null.
        Bundle args = getArguments();
        if (args != null) {
            mSocialPersonParam = Parcels.unwrap(args.getParcelable(SOCIAL_PERSON_ARG));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbarTitle.setText(R.string.REGISTRATION_SCREEN_TITLE);

        mUsername = (EditText) view.findViewById(R.id.account_registration_username_edit);
        mUsernameLabel = (TextView) view.findViewById(R.id.account_registration_username_prompt);
        mPassword = (EditText) view.findViewById(R.id.account_registration_password_edit);
        mPasswordLabel = (TextView) view.findViewById(R.id.account_registration_password_prompt);
        mPasswordConfirm = (EditText) view.findViewById(R.id.account_registration_confirm_password_edit);
        mPasswordConfirmLabel = (TextView) view.findViewById(R.id.account_registration_confirm_password_prompt);
        mName = (EditText) view.findViewById(R.id.account_registration_name_edit);
        mNameLabel = (TextView) view.findViewById(R.id.account_registration_name_prompt);
        mSurname = (EditText) view.findViewById(R.id.account_registration_surname_edit);
        mSurnameLabel = (TextView) view.findViewById(R.id.account_registration_surname_prompt);
        mEmail = (EditText) view.findViewById(R.id.account_registration_email_edit);
        mEmailLabel = (TextView) view.findViewById(R.id.account_registration_email_prompt);

        mRegistrationIcon = (ImageView) view.findViewById(R.id.account_registration_icon);
        mRegistrationErrorContainer = (LinearLayout) view.findViewById(R.id.account_registration_registration_error_container);
        mRegistrationErrorText = (TextView) view.findViewById(R.id.account_registration_registration_error_text);

        // A tap on the avatar goes to the presenter, which calls back showSelectProfileImagePopup.
        mRegistrationIcon.setOnClickListener(view1 -> mPresenter.onProfileIconClicked());

        mPasswordTextInputLayout = (TextInputLayout) view.findViewById(R.id.account_registration_password_input_layout);
        mPasswordConfirmTextInputLayout = (TextInputLayout) view.findViewById(R.id.account_registration_confirm_password_input_layout);
        ClickableButton registerButton = (ClickableButton) view.findViewById(R.id.account_registration_register_button);
        // Validation and submission live in the presenter, which reads the form back through
        // getRegisterUiModel.
        registerButton.setOnClickListener(view1 -> mPresenter.onRegisterClicked());
        // Disabled on every view creation; after that the terms checkbox listener alone enables or
        // disables it, including when a checked box is restored.
        // disable register button!
        registerButton.setEnabled(false);

        ((CheckBox) view.findViewById(R.id.account_registration_terms_accepted_checkbox))
                .setOnCheckedChangeListener((compoundButton, isChecked) -> registerButton.setEnabled(isChecked));

        // Each social button shows the indicator first. The presenter hides it again when the flow
        // ends through onRegisterSuccess (after any avatar load), onSocialError or onSocialCancel.
        view.findViewById(getFacebookButtonId()).setOnClickListener(v -> {
            showIndicator();
            initFacebook();
        });

        view.findViewById(getTwitterButtonId()).setOnClickListener(v -> {
            showIndicator();
            logoutTwitter();
            initTwitter();
        });

        view.findViewById(getGoogleButtonId()).setOnClickListener(v -> {
            showIndicator();
            signOutGooglePlus();
            initGoogle();
        });

        view.findViewById(R.id.account_registration_cancel_button).setOnClickListener(view1 -> mPresenter.onCancelClicked());
        view.findViewById(R.id.account_registration_terms_text).setOnClickListener(view1 -> mPresenter.onTermCkicked());

        // Attached before the prefill below, because the prefill may call
        // mPresenter.onSocialSuccess, and that call hides the indicator only while a view is
        // attached.
        mPresenter.attachView(this);

        // Runs on every view creation, so a recreated view is filled again and the avatar is
        // downloaded again.
        if (mSocialPersonParam != null) {
            onSocialSuccess(mSocialPersonParam);
        }
    }


    @Override
    public void onDestroyView() {
        // Detached before super, so the presenter stops referring to this view before its widgets
        // are torn down.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // RegistrationView

    @Override
    public RegisterUiModel getRegisterUiModel() {
        // Builds a new model from the current widget texts on each call. Hidden password fields
        // are still read and give whatever text they hold. mSocialId and mImagePath supply the
        // non-text parts, and either may be null.
        RegisterUiModel registerUiModel = new RegisterUiModel();

        registerUiModel.setUsername(mUsername.getText().toString());
        registerUiModel.setMail(mEmail.getText().toString());
        registerUiModel.setName(mName.getText().toString());
        registerUiModel.setSurname(mSurname.getText().toString());
        registerUiModel.setPassword(mPassword.getText().toString());
        registerUiModel.setPasswordRepeat(mPasswordConfirm.getText().toString());
        registerUiModel.setSocialId(mSocialId);
        registerUiModel.setProfilePictureFilePath(mImagePath);

        return registerUiModel;
    }

    @Override
    public void showSelectProfileImagePopup() {
        // The photo popup is anchored to the avatar icon.
        showManagePhoto(mRegistrationIcon);
    }

    @Override
    public void setError(int fields) {
        // Zero unmarks every field and hides the banner. Example: NAME_MISSING | PASSWORD_MISMATCH
        // marks name and shows the mismatch banner; adding PASSWORD_MISSING shows the general
        // check-input banner.
        boolean error = fields != 0;

        // bit flags from RegisterUiModel.validate()
        final boolean passwordsNoMatch = (fields & RegisterUiModel.PASSWORD_MISMATCH) != 0;
        // Every field is marked or cleared on each call, so a field that was corrected since the
        // last submit loses its mark.
        toggleEditTextAndLabelError((fields & RegisterUiModel.USERNAME_MISSING) != 0, mUsername, mUsernameLabel);
        boolean passwordError = (fields & RegisterUiModel.PASSWORD_MISSING) != 0;
        toggleEditTextAndLabelError(passwordError, mPassword, mPasswordLabel);
        boolean confirmError = (fields & RegisterUiModel.PASSWORD_CONFIRM_MISSING) != 0;
        toggleEditTextAndLabelError(confirmError, mPasswordConfirm, mPasswordConfirmLabel);
        toggleEditTextAndLabelError((fields & RegisterUiModel.NAME_MISSING) != 0, mName, mNameLabel);
        toggleEditTextAndLabelError((fields & RegisterUiModel.SURNAME_MISSING) != 0, mSurname, mSurnameLabel);
        toggleEditTextAndLabelError((fields & RegisterUiModel.EMAIL_MISSING) != 0, mEmail, mEmailLabel);

        // The mismatch-only case (mismatch flag set and neither password flag set) takes the
        // dedicated branch, which also marks both password fields. Any other error combination
        // shows the generic banner.
        if (error) {
            if (passwordError || confirmError || !passwordsNoMatch) {
                showRegistrationError(R.string.ACCOUNT_CHECK_INPUT_ERROR);
            } else {
                showPasswordMismatchErrorIfNeeded(true);
            }
        } else {
            hideRegistrationError();
        }
    }

    @Override
    public void showPasswordMismatchErrorIfNeeded(boolean show) {
        // Marks or unmarks both password fields together. Hiding also hides the shared banner,
        // whatever message it was showing.
        toggleEditTextAndLabelError(show, mPassword, mPasswordLabel);
        toggleEditTextAndLabelError(show, mPasswordConfirm, mPasswordConfirmLabel);
        if (show) {
            showRegistrationError(R.string.ACCOUNT_PASSWORD_MISMATCH_ERROR);
        } else {
            hideRegistrationError();
        }
    }

    @Override
    public void showDuplicateNameOrEmailErrorIfNeeded(boolean show) {
        // Username and mail are marked together because the error cannot tell which of the two is
        // taken. Hiding also hides the shared banner.
        toggleEditTextAndLabelError(show, mUsername, mUsernameLabel);
        toggleEditTextAndLabelError(show, mEmail, mEmailLabel);
        if (show) {
            showRegistrationError(R.string.ACCOUNT_DUPLICATE_NAME_OR_EMAIL_ERROR);
        } else {
            hideRegistrationError();
        }
    }

    @Override
    public void showGeneralError(@StringRes int message) {
        showRegistrationError(message);
    }

    @Override
    public void clearError() {
        // Passing zero clears every field mark and hides the banner through the normal setError
        // path.
        setError(0);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void clearProfilePhoto() {
        // Drops the picture from the next submission as well as from the screen.
        mImagePath = null;
        mRegistrationIcon.setImageResource(R.drawable.profile_picture_placeholder);
    }

    @Override
    public void setProfileImage(Bitmap image) {
        // Only the displayed image changes. mImagePath must be set separately, as the avatar
        // target does just before calling this.
        mRegistrationIcon.setImageBitmap(image);
    }

    @Override
    protected void setImagePath(String imagePath) {
        // Hook from the parent class that records a picture path chosen there. Nothing is
        // displayed by this method.
        this.mImagePath = imagePath;
    }

    @Override
    protected void onRegisterSuccess(SocialPerson socialPerson) {
        // A social sign-in finished in the parent class is handled the same way as social data
        // passed in as an argument.
        onSocialSuccess(socialPerson);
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
    protected void onCloseClicked() {
        mPresenter.onCloseClicked();
    }

    private void onSocialSuccess(SocialPerson socialPerson) {
        // A null name, surname or mail becomes empty text, and each one replaces whatever the user
        // had typed.
        String name = StringUtils.emptyWhenNull(socialPerson.getName());
        mName.setText(name);
        String surname = StringUtils.emptyWhenNull(socialPerson.getSurname());
        mSurname.setText(surname);
        String email = StringUtils.emptyWhenNull(socialPerson.getEmail());
        mEmail.setText(email);

        // Overwritten on each sign-in. A non-null id hides the password inputs, while a null id
        // leaves their visibility unchanged.
        mSocialId = socialPerson.getId();
        if (mSocialId != null) {
            setPasswordInputVisibility(false);
        }

        String avatarUrl = socialPerson.getAvatarUrl();
        // With an avatar, the indicator is hidden from the Picasso target after the download.
        // Without one, it is hidden straight away.
        if (avatarUrl != null) {
            mPicasso.load(avatarUrl).into(mAvatarTarget);
        } else {
            mPresenter.onSocialSuccess();
        }
    }

    private void toggleEditTextAndLabelError(boolean error, EditText editText, TextView label) {
        // Field marking is delegated to ViewUtils, which needs the context.
        ViewUtils.toggleEditTextAndLabelError(getContext(), error, editText, label);
    }

    private void showRegistrationError(@StringRes int text) {
        // There is one shared banner, and each call replaces the previous text.
        mRegistrationErrorContainer.setVisibility(View.VISIBLE);
        mRegistrationErrorText.setText(text);
    }

    private void hideRegistrationError() {
        mRegistrationErrorContainer.setVisibility(View.GONE);
    }

    private void setPasswordInputVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden inputs take no space in the layout.
        int visibility = visible ? View.VISIBLE : View.GONE;
        mPassword.setVisibility(visibility);
        mPasswordLabel.setVisibility(visibility);
        mPasswordConfirm.setVisibility(visibility);
        mPasswordConfirmLabel.setVisibility(visibility);
        mPasswordTextInputLayout.setVisibility(visibility);
        mPasswordConfirmTextInputLayout.setVisibility(visibility);
    }

    // SocialFragment

    @Override
    public int getContentLayoutId() {
        // Content and toolbar layouts this screen supplies through the SocialFragment overrides.
        return R.layout.fragment_registration;
    }

    @Override
    protected int getTopToolbarLayout() {
        return R.layout.registration_top_toolbar;
    }

    /**
     * Ids of the social buttons that onViewCreated wires up.
     */
    private int getFacebookButtonId() {
        return R.id.account_registration_facebook_button;
    }

    private int getGoogleButtonId() {
        return R.id.account_registration_google_button;
    }

    private int getTwitterButtonId() {
        return R.id.account_registration_twitter_button;
    }
}
