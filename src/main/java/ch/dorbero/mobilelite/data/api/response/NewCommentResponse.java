/*
 * Status response echoing the text and author of a newly posted comment.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class NewCommentResponse extends StatusResponse {

    @SerializedName("text")
    String text;

    @SerializedName("author")
    String author;

    public String getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }
}
