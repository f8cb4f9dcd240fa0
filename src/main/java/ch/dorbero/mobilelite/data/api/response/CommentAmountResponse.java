/*
 * Status response that also carries the comment count of one target.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class CommentAmountResponse extends StatusResponse {

    /**
     * Unlike the String comment counts in the preview and footer models, this one is an int, so a
     * missing key leaves it at 0.
     */
    @SerializedName("commentCount")
    int mCommentAmount;

    public int getCommentAmount() {
        return mCommentAmount;
    }
}
