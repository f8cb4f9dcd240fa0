/*
 * Holds the shortened URL read from the "url" key.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ShortUrlData {

    @SerializedName("url")
    String mShortUrl;

    public String getShortUrl() {
        return mShortUrl;
    }
}
