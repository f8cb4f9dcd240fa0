package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * An editorial tag of an article or preview item; its url leads to the tag's feed.
 */
public class EditorialTagDto {

    @SerializedName("title")
    public String title;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

}
