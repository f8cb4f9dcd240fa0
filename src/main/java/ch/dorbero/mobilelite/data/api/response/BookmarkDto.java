/*
 * Gson model of one bookmark, exposed through read-only getters.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class BookmarkDto {
    /**
     * The id is a long here, while CommentDto keeps teasableId as a String.
     */
    @SerializedName("teasableId")
    private long teasableId;

    /**
     * Gson turns this value into a Date using whatever date format its Gson instance is configured
     * with, unlike the string dates in the other models.
     */
    @SerializedName("storyDate")
    private Date storyDate;

    @SerializedName("storyTitle")
    private String storyTitle;

    @SerializedName("storyImage")
    private String storyImage;

    @SerializedName("storyUrl")
    private String storyUrl;

    public long getTeasableId() {
        return teasableId;
    }

    public Date getStoryDate() {
        return storyDate;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public String getStoryImage() {
        return storyImage;
    }

    public String getStoryUrl() {
        return storyUrl;
    }
}
