/*
 * Related footer section, holding preview items under the "item" key.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedFooterDto {

    @SerializedName("item")
    public List<PreviewItemDto> relatedItems;
}
