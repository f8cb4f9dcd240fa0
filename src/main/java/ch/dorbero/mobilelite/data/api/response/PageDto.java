/*
 * The root of a feed page. It extends ItemDto with a canonical URL, a header, navigation, and its
 * own item list, and each of those items can nest further content.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageDto extends ItemDto {

    @SerializedName("canonical")
    public String canonical;

    @SerializedName("header")
    public HeaderDto header;

    /**
     * Lives alongside the content list inherited from ItemDto; the two are filled from different
     * keys.
     */
    @SerializedName("item")
    public List<ItemDto> items;

    @SerializedName("navigation")
    public NavigationDto navigation;
}
