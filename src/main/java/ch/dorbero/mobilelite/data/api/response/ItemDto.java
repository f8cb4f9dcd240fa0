/*
 * Base model for feed entries, extended by PageDto and PreviewItemDto. It holds id, type, title,
 * text, URL, language, layout variant data, dossier headers, and a nested list of preview items.
 * Nesting through content and the subclasses lets one JSON tree describe a whole page.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemDto {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;

    @SerializedName("url")
    public String url;

    @SerializedName("language")
    public String language;

    @SerializedName("typeVariantName")
    public String typeVariantName;

    @SerializedName("layoutVariantName")
    public String layoutVariantName;

    @SerializedName("layoutVariant")
    public String layoutVariant;

    @SerializedName("dossierHeader")
    public List<DossierHeaderDto> dossierHeaders;

    /**
     * Child previews, which makes the item structure recursive.
     */
    @SerializedName("content")
    public List<PreviewItemDto> content;


    /**
     * Has no annotation, so Gson reads the JSON key "totalHits"; it stays 0 when the key is
     * absent.
     */
    public int totalHits;

}
