package ch.dorbero.mobilelite.domain.account.model;

/**
 * A new account. With a social id the password pair is not sent; with an image path the request
 * goes as multipart with the picture.
 */
public class RegisterModel {

    private String mUsername;
    private String mMail;
    private String mName;
    private String mSurname;
    private String mPassword;
    private String mPasswordRepeat;
    private String mSocialId;
    private String mImagePath;

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getMail() {
        return mMail;
    }

    public void setMail(String mail) {
        mMail = mail;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSurname() {
        return mSurname;
    }

    public void setSurname(String surname) {
        mSurname = surname;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getPasswordRepeat() {
        return mPasswordRepeat;
    }

    public void setPasswordRepeat(String passwordRepeat) {
        mPasswordRepeat = passwordRepeat;
    }

    public String getSocialId() {
        return mSocialId;
    }

    public void setSocialId(String socialId) {
        mSocialId = socialId;
    }

    /**
     * Local file of the profile picture, or null for none.
     */
    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }
}
