package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * A subject tag of an article or preview item. A tag with css is shown styled (TagModel type 0),
 * one without as plain (type 2).
 */
public class SubjectTagDto {

    @SerializedName("title")
    public String title;

    @SerializedName("name")
    public String name;

    @SerializedName("url")
    public String url;

    @SerializedName("css")
    public String css;

}
