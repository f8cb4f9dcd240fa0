package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike ImageDto, the id is a string and every field is public.
 */
public class ContentItemDto {

    @SerializedName("id")
    public String id;

    @SerializedName("smallImage")
    public String smallImage;

    @SerializedName("mediumImage")
    public String mediumImage;

    @SerializedName("largeImage")
    public String largeImage;

    @SerializedName("copyright")
    public String copyright;

    @SerializedName("caption")
    public String caption;

    @SerializedName("type")
    public String type;

}
