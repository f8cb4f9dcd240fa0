/*
 * Message response that adds the session id returned on login.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends MessageResponse {

    @SerializedName("sessionId")
    private String mSessionId;

    public String getSessionId() {
        return mSessionId;
    }
}
