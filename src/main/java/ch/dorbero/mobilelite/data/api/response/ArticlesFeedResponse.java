/*
 * Top-level feed response, which wraps a single page tree.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ArticlesFeedResponse {

    @SerializedName("page")
    public PageDto page;

}
