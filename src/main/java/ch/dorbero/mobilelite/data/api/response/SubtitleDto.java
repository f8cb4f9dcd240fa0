/*
 * One subtitle track, with its path, language code, and language name.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class SubtitleDto {

    @SerializedName("path")
    public String path;

    @SerializedName("language")
    public String language;

    @SerializedName("languageName")
    public String languageName;
}
