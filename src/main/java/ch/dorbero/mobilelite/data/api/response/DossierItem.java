/*
 * Declares five private string fields with no accessors and no @SerializedName, so Gson would
 * match them only by their literal field names.
 */
package ch.dorbero.mobilelite.data.api.response;

public class DossierItem {

    private String mId;
    private String mTitle;
    private String mStoryDate;
    private String mUrTitle;
    private String mType;
}
