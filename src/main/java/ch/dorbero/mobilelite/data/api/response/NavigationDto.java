/*
 * Navigation section, a list of items read from the "item" key.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NavigationDto {

    @SerializedName("item")
    public List<ItemDto> items;
}
