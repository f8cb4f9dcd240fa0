/*
 * Shows the account-editing form, fills it from the profile the presenter loads, and turns its
 * contents back into a modify request when the presenter asks for it. Clicks on buttons and in the
 * dialog go to EditProfilePresenter, which calls back through the EditProfileView methods to fill
 * fields, mark invalid inputs and show messages. The avatar path is shared state: it is set after
 * a loaded avatar is written to the preview file or through setImagePath, and cleared by
 * clearProfilePhoto. It is read as a file URI when the request model is built. The presenter is
 * attached at the end of onViewCreated and detached in onDestroyView.
 */
package ch.dorbero.mobilelite.presentation.account.edit_profile;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import autodagger.AutoInjector;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.data.api.SessionProvider;
import ch.dorbero.mobilelite.data.api.relogin.ReLoginProvider;
import ch.dorbero.mobilelite.domain.account.model.ModifyProfileModel;
import ch.dorbero.mobilelite.domain.account.model.ProfileModel;
import ch.dorbero.mobilelite.presentation.account.AccountActivity;
import ch.dorbero.mobilelite.presentation.account.AccountActivityComponent;
import ch.dorbero.mobilelite.presentation.account.ManagePhotoFragment;
import ch.dorbero.mobilelite.utils.ImageUtils;
import ch.dorbero.mobilelite.utils.StringUtils;
import ch.dorbero.mobilelite.utils.ViewUtils;
import ch.dorbero.mobilelite.utils.firebase.FireBaseScreenNameTrack;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

@AutoInjector(AccountActivity.class)
public class EditProfileFragment extends ManagePhotoFragment implements EditProfileView {

    @Inject
    EditProfilePresenter mPresenter;

    @Inject
    Picasso mPicasso;

    @Inject
    SessionProvider sessionProvider;

    private EditText mUsername;
    private EditText mName;
    private EditText mSurname;
    private EditText mEmail;
    private EditText mPassword;
    private EditText mConfirmPassword;
    private CheckBox mReceiveEmailsCheckbox;
    private TextView mUsernameLabel;
    private TextView mNameLabel;
    private TextView mSurnameLabel;
    private TextView mEmailLabel;
    private View mAccountEditErrorContainer;
    private TextView mAccountEditErrorText;
    /**
     * Local file path of the current avatar, or empty after clearProfilePhoto; getImageUri turns a
     * non-empty value into a file URI for the modify request.
     */
    private String mImagePath;

    private ReLoginProvider mReLoginProvider;


    private CircleImageView mAvatarImage;

    /**
     * Picasso holds targets only weakly, so the avatar target is kept here until its load ends.
     */
    private Target mAvatarTarget;

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before onViewCreated, which attaches mPresenter; mPicasso and
        // sessionProvider are also used later, and all three fields stay null until this call.
        getComponent(AccountActivityComponent.class).inject(this);
        FireBaseScreenNameTrack.trackWithScreenNameFirebase(getActivity(), "ProfileEdit");

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_profile_edit;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mToolbarTitle.setText(R.string.MY_ACCOUNT_TITLE);



        // Both spinners show fixed lists built here in code rather than taken from the loaded
        // profile.
        AppCompatSpinner languageSpinner = ((AppCompatSpinner) view.findViewById(R.id.account_edit_language_select_spinner));
        languageSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                new String[]{
                        "English",
                        "German",
                        "French"
                })
        );




        AppCompatSpinner timezoneSpinner = ((AppCompatSpinner) view.findViewById(R.id.account_edit_timezone_select_spinner));
        timezoneSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                new String[]{
                        "Europe/Berlin",
                        "Europe/Moscow",


                })
        );

        mAvatarImage = (CircleImageView) view.findViewById(R.id.account_edit_profile_picture);
        // A tap on the avatar opens the photo management of the base class, anchored on this image
        // view.
        mAvatarImage.setOnClickListener(view1 -> onAvatarClicked());


        mUsername = (EditText) view.findViewById(R.id.account_edit_username_edit);
        mUsernameLabel = (TextView) view.findViewById(R.id.account_edit_username_prompt);

        mEmail = (EditText) view.findViewById(R.id.account_edit_email_edit);
        mEmailLabel = (TextView) view.findViewById(R.id.account_edit_email_prompt);

        mName = (EditText) view.findViewById(R.id.account_edit_name_edit);
        mNameLabel = (TextView) view.findViewById(R.id.account_edit_name_prompt);

        mSurname = (EditText) view.findViewById(R.id.account_edit_surname_edit);
        mSurnameLabel = (TextView) view.findViewById(R.id.account_edit_surname_prompt);

        mPassword = (EditText) view.findViewById(R.id.account_edit_password_edit);
        mConfirmPassword = (EditText) view.findViewById(R.id.account_edit_confirm_password_edit);

        mReceiveEmailsCheckbox = (CheckBox) view.findViewById(R.id.account_edit_receive_emails_checkbox);

        mAccountEditErrorContainer = view.findViewById(R.id.account_edit_error_container);
        mAccountEditErrorText = (TextView) view.findViewById(R.id.account_edit_error_text);

        // Save and cancel go straight to the presenter; onSaveClicked then reads the form back
        // through getModifyProfileModel.
        view.findViewById(R.id.account_edit_save_button).setOnClickListener(view1 -> mPresenter.onSaveClicked());
        view.findViewById(R.id.account_edit_cancel_button).setOnClickListener(view1 -> mPresenter.onCancelClicked());


        TextView deleteAccountPrompt = (TextView) view.findViewById(R.id.account_edit_delete_account_prompt);
        // Deletion first asks for confirmation in a dialog. Only the positive button reaches
        // onDeleteAccountClicked, and both buttons dismiss the dialog.
        deleteAccountPrompt.setOnClickListener(view1 -> new AlertDialog.Builder(getContext())
                .setMessage(R.string.USER_DETIALS_DELETE_QUESTION)

                .setPositiveButton(getString(R.string.GERERAL_BTN_OK), (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.onDeleteAccountClicked();
                })

                .setNegativeButton(getString(R.string.GENERAL_BTN_CANCEL), (dialog, which) -> dialog.dismiss())
                .show());

        // The span covers the whole label, from index 0 to its length, so the prompt reads as an
        // underlined link.
        SpannableString s = new SpannableString(getString(R.string.MY_ACCOUNT_EDIT_DELETE_ACCOUNT_BTN));
        s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        deleteAccountPrompt.setText(s);

        // This runs last because attachView starts the profile fetch, whose result lands in
        // setupWithProifileModel, and that method needs every view field looked up above.
        mPresenter.attachView(this);

    }

    @Override
    protected int getTopToolbarLayout() {
        return R.layout.edit_profile_top_toolbar;
    }


    @Override
    public void onDestroyView() {
        // Detaching pairs with the attach in onViewCreated and happens before the base class tears
        // the view down.
        mPresenter.detachView();
        super.onDestroyView();
    }

    /**
     * Both overloads show a long toast. The presenter uses the String one for errors from
     * ApiErrorMapper and the resource one for the success message.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(@StringRes int message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }


    /**
     * Only the displayed image changes here; mImagePath is set separately through setImagePath.
     */
    @Override
    public void setProfileImage(Bitmap bitmap) {

        mAvatarImage.setImageBitmap(bitmap);
    }

    @Override
    public void clearProfilePhoto() {
        // Resetting the path to empty makes getImageUri return an empty string, so the next save
        // carries no avatar file URI.
        mAvatarImage.setImageResource(R.drawable.profile_picture_placeholder);
        mImagePath = "";
    }

    /**
     * Fills the form from a loaded profile; the two password fields are left as they are.
     */
    @Override
    public void setupWithProifileModel(ProfileModel model) {
        mName.setText(model.getName());
        mSurname.setText(model.getSurName());
        mUsername.setText(model.getUserName());
        mEmail.setText(model.getMail());
        mReceiveEmailsCheckbox.setChecked(model.isMailReceive());

        String profileAvatarUri = model.getImageUri();

        // With no image URI the avatar keeps what it already shows, and no preview file is
        // written.
        if (profileAvatarUri != null) {
            mPicasso.load(profileAvatarUri).into(mAvatarTarget = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                    try {
                        mAvatarImage.setImageBitmap(bitmap);
                        // The bitmap is re-encoded as JPEG at quality 90 into the preview avatar
                        // file. A save made without picking a new photo therefore still sends the
                        // current avatar as a file URI.
                        String uri = ImageUtils.getPreviewAvatarPath(getContext());
                        File file = new File(uri);
                        FileOutputStream out = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

                        // The path is recorded only after the file is written and closed. If
                        // anything throws first, mImagePath keeps its previous value.
                        out.flush();
                        out.close();
                        setImagePath(uri);
                    } catch (Exception e) {
                        Log.e("EditProfileFragment", "Could not write preview avatar", e);
                    }

                }

                // On failure nothing changes: the avatar keeps its current image and mImagePath is
                // not touched.
                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        }


    }


    /**
     * Builds the request from the current form. The current password comes from sessionProvider,
     * while the new and repeated passwords come from the two password fields.
     */
    @Override
    public ModifyProfileModel getModifyProfileModel() {


        ModifyProfileModel model = new ModifyProfileModel();

        try{
            model.setUserName(StringUtils.emptyWhenNull(mUsername.getText().toString()));
            model.setMail(StringUtils.emptyWhenNull(mEmail.getText().toString()));
            model.setName(StringUtils.emptyWhenNull(mName.getText().toString()));
            model.setSurName(StringUtils.emptyWhenNull(mSurname.getText().toString()));
            model.setPassword(StringUtils.emptyWhenNull(sessionProvider.getPassword()));
            model.setNewPassword(StringUtils.emptyWhenNull(mPassword.getText().toString()));
            model.setRepeatPassword(StringUtils.emptyWhenNull(mConfirmPassword.getText().toString()));
            model.setMailReceive(mReceiveEmailsCheckbox.isChecked());
            model.setImageUri(StringUtils.emptyWhenNull(getImageUri()));
        }catch(Exception e){
            model.setUserName(StringUtils.emptyWhenNull(mUsername.getText().toString()));
            model.setMail(StringUtils.emptyWhenNull(mEmail.getText().toString()));
            model.setName(StringUtils.emptyWhenNull(mName.getText().toString()));
            model.setSurName(StringUtils.emptyWhenNull(mSurname.getText().toString()));
            model.setNewPassword(StringUtils.emptyWhenNull(mPassword.getText().toString()));
            model.setRepeatPassword(StringUtils.emptyWhenNull(mConfirmPassword.getText().toString()));
            model.setMailReceive(mReceiveEmailsCheckbox.isChecked());
            model.setImageUri(StringUtils.emptyWhenNull(getImageUri()));
        }


        return model;
    }

    @Override
    public void setErrorCode(int errorCode) {

        // Any nonzero code shows the banner, even a code whose bits match none of the four field
        // flags.
        boolean isError = errorCode != 0;

        // errorCode is a bit mask of the fields that failed validation
        toggleEditTextAndLabelError((errorCode & ModifyProfileModel.USERNAME_MISSING) != 0, mUsername, mUsernameLabel);
        // Example: NAME_MISSING | EMAIL_MISSING flags name and email, and clears the username and
        // surname marks.
        toggleEditTextAndLabelError((errorCode & ModifyProfileModel.NAME_MISSING) != 0, mName, mNameLabel);
        // Each of the four fields is set or cleared on every call, so a mark left by an earlier
        // failed save disappears once that field passes.
        toggleEditTextAndLabelError((errorCode & ModifyProfileModel.SURNAME_MISSING) != 0, mSurname, mSurnameLabel);
        toggleEditTextAndLabelError((errorCode & ModifyProfileModel.EMAIL_MISSING) != 0, mEmail, mEmailLabel);


        if (isError) {
            showRegistrationError(R.string.ACCOUNT_CHECK_INPUT_ERROR);
        } else {
            hideRegistrationError();
        }
    }



    @Override
    public void onCloseClicked() {
        mPresenter.onCloseClicked();
    }

    /**
     * Stores the path that getImageUri reads; the avatar loader above also calls this after it
     * writes the preview file.
     */
    @Override
    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }


    private void onAvatarClicked() {
        showManagePhoto(mAvatarImage);
    }


    private String getImageUri(){
        String result;
        if (TextUtils.isEmpty(mImagePath)) {
            result = mImagePath;
        } else {
            result = Uri.fromFile(new File(mImagePath)).toString();
        }

        return result;

    }
    /**
     * Hands the marking or clearing of both the field and its label to ViewUtils, along with this
     * fragment's context.
     */
    private void toggleEditTextAndLabelError(boolean isError, EditText editText, TextView label) {
        ViewUtils.toggleEditTextAndLabelError(getContext(), isError, editText, label);
    }

    /**
     * Makes the form-level error banner visible with the given message; hideRegistrationError sets
     * it to GONE, so it takes no space.
     */
    private void showRegistrationError(@StringRes int messageStringId) {
        mAccountEditErrorContainer.setVisibility(View.VISIBLE);
        mAccountEditErrorText.setText(messageStringId);
    }

    private void hideRegistrationError() {
        mAccountEditErrorContainer.setVisibility(View.GONE);
    }

}
