/*
 * One playable video variant, with its MIME type, quality label, and URL.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class VideoItemDto {

    @SerializedName("mimeType")
    private String mMimeType;

    @SerializedName("quality")
    private String mQuality;

    /**
     * The URL comes from the "path" key.
     */
    @SerializedName("path")
    private String mUrl;

    public String getUrl() {
        return mUrl;
    }

    public String getQuality() {
        return mQuality;
    }

    public String getMimeType() {
        return mMimeType;
    }
}
