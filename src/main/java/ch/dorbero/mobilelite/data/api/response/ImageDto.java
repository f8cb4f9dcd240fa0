package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ImageDto {

    /**
     * A numeric id, which stays 0 when the key is absent.
     */
    @SerializedName("id")
    private long mId;

    @SerializedName("smallImage")
    private String mSmallUrl;

    @SerializedName("mediumImage")
    private String mMediumUrl;

    @SerializedName("largeImage")
    private String mLargeUrl;

    @SerializedName("caption")
    private String mCaption;

    @SerializedName("copyright")
    private String mCopyright;

    public long getId() {
        return mId;
    }

    public String getSmallUrl() {
        return mSmallUrl;
    }

    public String getMediumUrl() {
        return mMediumUrl;
    }

    public String getLargeUrl() {
        return mLargeUrl;
    }

    public String getCaption() {
        return mCaption;
    }

    public String getCopyright() {
        return mCopyright;
    }
}
