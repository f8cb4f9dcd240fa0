/*
 * Top-level Gson model of the article details call: a header object, the article body as an HTML
 * string, and a footer object.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ArticleDetailsResponse {

    @SerializedName("header")
    public ArticleDetailsHeaderDto articleDetailsHeaderDto;

    @SerializedName("htmldetail")
    public String htmldetail;

    @SerializedName("footer")
    public ArticleDetailsFooterDto articleDetailsFooterDto;
}
