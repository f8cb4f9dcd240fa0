/*
 * Gson model of a dossier header, with text fields and two sets of images.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class DossierHeaderDto {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;

    @SerializedName("authors")
    public String authors;

    @SerializedName("smallImage")
    public String smallImage;

    @SerializedName("mediumImage")
    public String mediumImage;

    /**
     * The header image variants are separate keys from smallImage and mediumImage, so a header may
     * fill either set.
     */
    @SerializedName("smallHeaderImage")
    public String smallHeaderImage;

    @SerializedName("mediumHeaderImage")
    public String mediumHeaderImage;

}
