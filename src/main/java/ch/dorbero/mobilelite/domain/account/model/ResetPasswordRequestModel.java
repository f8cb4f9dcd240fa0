/*
 * Carries only the e-mail address used to request a password reset.
 */
package ch.dorbero.mobilelite.domain.account.model;

public class ResetPasswordRequestModel {
    private String mMail;

    public String getMail() {
        return mMail;
    }

    public void setMail(String mail) {
        mMail = mail;
    }
}
