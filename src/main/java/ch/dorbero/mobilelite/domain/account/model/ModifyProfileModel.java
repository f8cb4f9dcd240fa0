/*
 * Holds the editable profile fields inherited from ProfileModel plus three password strings, and
 * checks them in validate(). validate() returns a bit mask of error flags rather than a single
 * code. Each flag is a distinct power of two, so several can be set in one result. Password rules
 * are checked only when all three password strings are non-null.
 */
package ch.dorbero.mobilelite.domain.account.model;

import ch.dorbero.mobilelite.utils.StringUtils;

public class ModifyProfileModel extends ProfileModel {
    private String mPassword;
    private String mNewPassword;
    private String mRepeatPassword;

    /**
     * A result of 0 means no check failed. Otherwise test each flag with (result & FLAG) != 0. For
     * example, a missing user name and e-mail gives 2 | 4 = 6.
     */
    public static final int NO_ERROR = 0;
    public static final int PASSWORD_MISMATCH = 1;
    public static final int USERNAME_MISSING = 2;
    public static final int EMAIL_MISSING = 4;
    public static final int PASSWORD_MISSING = 8;
    public static final int PASSWORD_CONFIRM_MISSING = 16;
    public static final int NAME_MISSING = 32;
    public static final int SURNAME_MISSING = 64;

    public int validate() {
        int error = NO_ERROR;
        if (StringUtils.isEmpty(getUserName())) {
            error |= USERNAME_MISSING;
        }
        if (StringUtils.isEmpty(getName())) {
            error |= NAME_MISSING;
        }
        if (StringUtils.isEmpty(getSurName())) {
            error |= SURNAME_MISSING;
        }
        if (StringUtils.isEmpty(getMail())) {
            error |= EMAIL_MISSING;
        }
        // A blank new password raises no password flag. A non-blank one needs a non-empty current
        // password and an exact, case-sensitive match with the repeat field.
        if (isContainPass()) {
            boolean isNewPassEmpty = StringUtils.isEmpty(getNewPassword());
            if (!isNewPassEmpty && StringUtils.isEmpty(getPassword())) {
                error |= PASSWORD_MISSING;
            }
            // getNewPassword() cannot be null here, because isContainPass() already required all
            // three values to be non-null.
            if (!isNewPassEmpty && !getNewPassword().equals(getRepeatPassword())) {
                error |= PASSWORD_MISMATCH;
            }
        }
        return error;
    }

    /**
     * Empty strings still count as present here; only null makes this false and skips the password
     * checks in validate().
     */
    public boolean isContainPass() {
        return mPassword != null && mNewPassword != null && mRepeatPassword != null;
    }

    /**
     * Both overrides only delegate to ProfileModel, so the image URI behaves exactly as in the
     * parent.
     */
    @Override
    public String getImageUri() {
        return super.getImageUri();
    }

    @Override
    public void setImageUri(String imageUri) {
        super.setImageUri(imageUri);
    }

    public boolean isUsernameValid() {
        return !StringUtils.isEmpty(getUserName());
    }

    public boolean isMailValid() {
        return !StringUtils.isEmpty(getMail());
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getNewPassword() {
        return mNewPassword;
    }

    public void setNewPassword(String newPassword) {
        mNewPassword = newPassword;
    }

    public String getRepeatPassword() {
        return mRepeatPassword;
    }

    public void setRepeatPassword(String repeatPassword) {
        mRepeatPassword = repeatPassword;
    }
}
