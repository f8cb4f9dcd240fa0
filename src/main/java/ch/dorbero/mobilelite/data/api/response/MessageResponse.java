/*
 * Status response with an extra message field.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class MessageResponse extends StatusResponse {

    /**
     * The message is read as an int, not as text.
     */
    @SerializedName("message")
    private int mMessage;

    public int getMessage() {
        return mMessage;
    }
}
