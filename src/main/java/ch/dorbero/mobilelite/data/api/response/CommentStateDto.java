package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

public enum  CommentStateDto {
    @SerializedName("online")
    ONLINE,

    @SerializedName("moderation")
    MODERATION,

    @SerializedName("rejected")
    REJECTED,

    @SerializedName("unknown")
    UNKNOWN, // also used as fallback when a comment has no moderation state
}
