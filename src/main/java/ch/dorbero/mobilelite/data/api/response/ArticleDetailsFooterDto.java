/*
 * Gson-mapped footer of an article details response, holding the comment count as text and the
 * related preview items.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleDetailsFooterDto {

    @SerializedName("commentCount")
    public String commentCount;

    @SerializedName("related")
    public List<PreviewItemDto> relatedItems;
}
