/*
 * Status response holding the comments of one target id.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentListResponse extends StatusResponse {

    @SerializedName("targetId")
    String mTargetId;

    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("commentDataList")
    List<CommentDto> mCommentDtoList;

    public String getTargetId() {
        return mTargetId;
    }

    public List<CommentDto> getCommentDtoList() {
        return mCommentDtoList;
    }
}
