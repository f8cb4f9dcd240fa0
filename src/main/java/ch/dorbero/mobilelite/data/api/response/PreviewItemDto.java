/*
 * A teaser entry in a feed or related list. It adds images, a sur-title, dates, the canonical URL,
 * the comment count, and tags to the base item fields.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PreviewItemDto extends ItemDto {

    @SerializedName("smallImage")
    public String smallImage;

    @SerializedName("mediumImage")
    public String mediumImage;

    @SerializedName("surTitle")
    public String surTitle;

    @SerializedName("date")
    public String date;

    @SerializedName("dateLoc")
    public String dateLoc;

    @SerializedName("canonical")
    public String canonicalUrl;

    /**
     * The comment count is kept as a String here, unlike the int in CommentAmountResponse.
     */
    @SerializedName("commentCount")
    public String commentsCount;

    @SerializedName("editorialTags")
    public List<EditorialTagDto> editorialTags;

    @SerializedName("subjectTags")
    public List<SubjectTagDto> subjectTags;

    /**
     * A nested preview of the same type, which can be null or point further down.
     */
    @SerializedName("target")
    public PreviewItemDto target;
}
