/*
 * Holds the fields of a registration form and checks them in validate(), which reports every
 * problem at once as a bit set of the error constants. Each constant is a distinct power of two,
 * so a caller tests for one problem with errors & CONSTANT. Text fields start as empty strings and
 * so count as missing until they are set. The social id starts null, and the password fields are
 * only checked while it stays null.
 */
package ch.dorbero.mobilelite.presentation.account.model;

import android.util.Patterns;

import ch.dorbero.mobilelite.utils.StringUtils;

public class RegisterUiModel {

    private String mUsername = "";

    private String mPassword = "";

    private String mPasswordRepeat = "";

    private String mMail = "";

    private String mName = "";

    private String mSurname = "";

    /**
     * Null means a normal sign-up with a password; any non-null value skips every password check
     * in validate().
     */
    private String mSocialId = null;

    private String mProfilePictureFilePath = null;

    // validation errors
    public static final int NO_ERROR = 0;

    public static final int PASSWORD_MISMATCH = 1;        // 2^0 = 1

    public static final int USERNAME_MISSING = 2;         // 2^1 = 2

    public static final int EMAIL_MISSING = 4;            // 2^2 = 4

    public static final int PASSWORD_MISSING = 8;         // 2^3 = 8

    public static final int PASSWORD_CONFIRM_MISSING = 16;  // 2^4 = 16

    public static final int NAME_MISSING = 32;            // 2^5 = 32

    public static final int SURNAME_MISSING = 64;         // 2^6 = 64


    /**
     * Example: with only the username empty and the passwords "abc" and "abd", the result is
     * USERNAME_MISSING | PASSWORD_MISMATCH = 2 | 1 = 3. A result of NO_ERROR (0) means the form
     * passes.
     */
    public int validate() {
        int errors = NO_ERROR;

        boolean isPasswordMissing = false;
        boolean isConfirmPasswordMissing = false;

        // Check, if username is missing
        if (StringUtils.isEmpty(getUsername())) {
            errors = errors | USERNAME_MISSING;
        }

        // Check, if name is missing
        if (StringUtils.isEmpty(getName())) {
            errors = errors | NAME_MISSING;
        }

        // Check, if surname is missing
        if (StringUtils.isEmpty(getSurname())) {
            errors = errors | SURNAME_MISSING;
        }

        // Check, if email is missing
        if (StringUtils.isEmpty(getMail()) || !isEmailValid(getMail())) {
            // A malformed address sets the same bit as an empty one, so the result cannot tell the
            // two cases apart.
            errors = errors | EMAIL_MISSING;
        }

        // only if mSocialId == null -> normal register
        if (mSocialId == null) {
            // Check, if password is missing
            if (StringUtils.isEmpty(getPassword())) {
                errors = errors | PASSWORD_MISSING;
                isPasswordMissing = true;
            }

            // Check, if repeat password is missing
            if (StringUtils.isEmpty(getPasswordRepeat())) {
                errors = errors | PASSWORD_CONFIRM_MISSING;
                isConfirmPasswordMissing = true;
            }

            // Equality is only compared when both passwords are present, so an empty field is
            // reported as missing and not also as a mismatch.
            if (!isPasswordMissing && !isConfirmPasswordMissing) {
                // Check, if password is equal to repeat password
                if (!getPassword().equals(getPasswordRepeat())) {
                    errors = errors | PASSWORD_MISMATCH;
                }
            }
        }

        return errors;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String pUsername) {
        mUsername = pUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String pPassword) {
        mPassword = pPassword;
    }

    public String getPasswordRepeat() {
        return mPasswordRepeat;
    }

    public void setPasswordRepeat(String pPasswordRepeat) {
        mPasswordRepeat = pPasswordRepeat;
    }

    public String getMail() {
        return mMail;
    }

    public void setMail(String pMail) {
        mMail = pMail;
    }

    public String getName() {
        return mName;
    }

    public void setName(String pName) {
        mName = pName;
    }

    public String getSurname() {
        return mSurname;
    }

    public void setSurname(String pSurname) {
        mSurname = pSurname;
    }

    public String getSocialId() {
        return mSocialId;
    }

    public void setSocialId(String pSocialId) {
        mSocialId = pSocialId;
    }

    public String getProfilePictureFilePath() {
        return mProfilePictureFilePath;
    }

    public void setProfilePictureFilePath(String pProfilePictureFilePath) {
        mProfilePictureFilePath = pProfilePictureFilePath;
    }

    /**
     * The pattern is Android's built-in email address pattern, and the empty check short-circuits
     * before it is applied.
     */
    private boolean isEmailValid(String mail) {
        return !StringUtils.isEmpty(mail) && Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }
}
