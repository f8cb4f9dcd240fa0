/*
 * Base for responses that carry a status. It offers the raw enum, a string form, and a check for
 * the statuses that mean the user is not logged in.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class StatusResponse extends Response {
    @SerializedName("status")
    private Status mStatus;

    public Status getStatus() {
        return mStatus;
    }

    public String getStatusStr() {
        // Returns an empty string instead of failing when no status was received.
        return mStatus == null ? "" :  mStatus.toString();
    }

    public boolean isNotLogged() {
        // Returns true for INVALID, BAD_CREDENTIALS, NOT_LOGGED_IN, NOT_LOGGED and NOT_OK. It
        // returns false for OK, LOGGED_IN, NOT_ACTIVATED and a null status.
        return mStatus != null && ( mStatus.equals(Status.INVALID) || mStatus.equals(Status.BAD_CREDENTIALS) || mStatus.equals(Status.NOT_LOGGED_IN) || mStatus.equals(Status.NOT_LOGGED) || mStatus.equals(Status.NOT_OK) );
    }
}
