/*
 * Serializable holder for a user profile: mail, given name, surname, user name, image URI and a
 * mail-receive flag. Nothing here validates values, so every string may be null or empty until
 * set. ModifyProfileModel extends it and adds the checks.
 */
package ch.dorbero.mobilelite.domain.account.model;

import java.io.Serializable;

public class ProfileModel implements Serializable {

    private String mMail;
    private String mName;
    private String mSurName;
    private String mUserName;
    private String mImageUri;
    /**
     * Starts as false for a new instance until setMailReceive is called.
     */
    private boolean mIsMailReceive;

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

    public String getSurName() {
        return mSurName;
    }

    public void setSurName(String surName) {
        mSurName = surName;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        mImageUri = imageUri;
    }

    public boolean isMailReceive() {
        return mIsMailReceive;
    }

    public void setMailReceive(boolean mailReceive) {
        mIsMailReceive = mailReceive;
    }
}
