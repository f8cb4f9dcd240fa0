/*
 * Wrapper whose "data" object holds the short URL; getData is null when that key is missing.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public class ShortUrlResponse {

    @SerializedName("data")
    ShortUrlData mData;

    public ShortUrlData getData() {
        return mData;
    }
}
