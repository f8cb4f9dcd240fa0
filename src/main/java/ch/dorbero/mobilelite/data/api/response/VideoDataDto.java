/*
 * Video payload of an article, holding the id, authors, the media variants, and subtitle tracks.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoDataDto {

    @SerializedName("id")
    private long mId;

    @SerializedName("authors")
    private String mAuthor;

    @SerializedName("media")
    private List<VideoItemDto> mVideoItemList;

    /**
     * Public and without a getter, unlike the other fields here.
     */
    @SerializedName("subtitle")
    public List<SubtitleDto> subtitles;

    public long getId() {
        return mId;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public List<VideoItemDto> getVideoItemList() {
        return mVideoItemList;
    }
}
