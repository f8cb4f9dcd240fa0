package ch.dorbero.mobilelite.presentation.account.model;

import org.parceler.Parcel;

/**
 * A person as a social sign-in (Facebook, Twitter or Google) reports it. The id carries the
 * provider as a prefix, e.g. "google:123"; avatarUrl is a remote URL.
 */
@Parcel(Parcel.Serialization.BEAN)
public class SocialPerson {

    private String mId;

    private String mName;

    private String mSurname;

    private String mEmail;

    private String mAvatarUrl;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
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

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        mAvatarUrl = avatarUrl;
    }
}
