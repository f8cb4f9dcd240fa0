/*
 * Status values Gson maps from the "status" string of a response. Each serialized name is
 * identical to its constant name.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public enum Status {
    @SerializedName("OK")
    OK,

    @SerializedName("LOGGED_IN")
    LOGGED_IN,

    @SerializedName("BAD_CREDENTIALS")
    BAD_CREDENTIALS,

    @SerializedName("INVALID")
    INVALID,

    @SerializedName("NOT_LOGGED_IN")
    NOT_LOGGED_IN,

    @SerializedName("NOT_LOGGED")
    NOT_LOGGED,

    @SerializedName("NOT_ACTIVATED")
    NOT_ACTIVATED,

    @SerializedName("NOT_OK")
    NOT_OK,
}
