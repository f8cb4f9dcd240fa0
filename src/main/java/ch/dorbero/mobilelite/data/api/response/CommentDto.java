/*
 * Gson model of one user comment. It holds author data, the text both plain and as HTML,
 * categories, the moderation state, and the story it belongs to. Every value is a string except
 * the category list and the moderation state, and each getter returns the raw field, apart from
 * the moderation state.
 */
package ch.dorbero.mobilelite.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentDto {

    @SerializedName("authorName")
    private String mAuthorName;

    @SerializedName("authorImage")
    private String mAuthorImage;

    @SerializedName("teasableId")
    private String mTeasableId;

    /**
     * Comment and story dates stay as raw strings; no parsing happens here.
     */
    @SerializedName("commentDate")
    private String mCommentDate;

    @SerializedName("commentId")
    private String mCommentId;

    @SerializedName("text")
    private String mText;

    @SerializedName("textAsHtml")
    private String mTextAsHtml;

    /**
     * Stays null when the key is absent, so callers iterating it must check.
     */
    @SerializedName("categories")
    private List<String> mCategories;

    @SerializedName("moderationState")
    private CommentStateDto mModerationState;

    @SerializedName("storyTitle")
    private String mStoryTitle ;

    @SerializedName("storyImage")
    private String mStoryImage ;

    @SerializedName("storyDate")
    private String mStoryDate ;

    @SerializedName("storyUrl")
    private String mStoryUrl ;

    public String getAuthorName() {
        return mAuthorName;
    }

    public String getAuthorImage() {
        return mAuthorImage;
    }

    public String getTeasableId() {
        return mTeasableId;
    }

    public String getCommentDate() {
        return mCommentDate;
    }

    public String getCommentId() {
        return mCommentId;
    }

    public String getText() {
        return mText;
    }

    public String getTextAsHtml() {
        return mTextAsHtml;
    }

    public List<String> getCategories() {
        return mCategories;
    }

    public CommentStateDto getModerationState() {
        // A missing or null state becomes UNKNOWN. Gson's standard enum adapter also gives null
        // for a value matching no constant, so unrecognised states end up as UNKNOWN as well, and
        // callers never see null.
        return mModerationState == null ? CommentStateDto.UNKNOWN : mModerationState;
    }

    public String getStoryTitle() {
        return mStoryTitle;
    }

    public String getStoryImage() {
        return mStoryImage;
    }

    public String getStoryDate() {
        return mStoryDate;
    }

    public String getStoryUrl() {
        return mStoryUrl;
    }
}
