/*
 * Status response with the logged-in user's profile data behind getters.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ProfileResponse extends StatusResponse {
    @SerializedName("emailAddress")
    private String mMail;

    /**
     * Read from "givenname"; getSurName reads "surname".
     */
    @SerializedName("givenname")
    private String mName;

    @SerializedName("surname")
    private String mSurName;

    @SerializedName("username")
    private String mUserName;

    @SerializedName("imageLink")
    private String mImage;

    /**
     * Stays false when the key is absent, since it is a primitive boolean.
     */
    @SerializedName("receiveCommentReplyEmails")
    private boolean isReceiveCommentReplyEmails;

    public String getMail() {
        return mMail;
    }

    public String getName() {
        return mName;
    }

    public String getSurName() {
        return mSurName;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getImageUrl() {
        return mImage;
    }

    public boolean isReceiveCommentReplyEmails() {
        return isReceiveCommentReplyEmails;
    }
}
