/*
 * Holds one comment as the app shows it: author, ids, date, plain and HTML text, categories and
 * moderation state, together with the title, image, date and URL of the story it belongs to. It
 * implements Serializable, so every field type must stay serializable; Date, String and the enum
 * are, while the list depends on the implementation passed in. Fields are set only through
 * setters, with no checks.
 */
package ch.dorbero.mobilelite.domain.comments.model;

import android.support.annotation.DrawableRes;

import ch.dorbero.mobilelite.R;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CommentModel implements Serializable {

    private String mAuthorName;
    /**
     * Image fields hold URIs as plain strings; nothing in this class parses them.
     */
    private String mAuthorImageUri;
    private String mTeasableId;
    private Date mCommentDate;
    private String mCommentId;
    private String mText;
    private String mTextAsHtml;
    private List<String> mCategoryList;
    /**
     * Drives getModerationStateDrawable; stays null until setModerationState is called.
     */
    private CommentState mModerationState;

    /**
     * Describe the story the comment belongs to, stored alongside the comment's own fields.
     */
    private String mStoryTitle;
    private String mStoryImageUri;
    private Date mStoryDate;
    private String mStoryUrl;

    public String getAuthorName() {
        return mAuthorName;
    }

    public void setAuthorName(String authorName) {
        this.mAuthorName = authorName;
    }

    public String getAuthorImageUri() {
        return mAuthorImageUri;
    }

    public void setAuthorImageUri(String authorImageUri) {
        this.mAuthorImageUri = authorImageUri;
    }

    public String getTeasableId() {
        return mTeasableId;
    }

    public void setTeasableId(String teasableId) {
        this.mTeasableId = teasableId;
    }

    public Date getCommentDate() {
        return mCommentDate;
    }

    public void setCommentDate(Date commentDate) {
        this.mCommentDate = commentDate;
    }

    public String getCommentId() {
        return mCommentId;
    }

    public void setCommentId(String commentId) {
        this.mCommentId = commentId;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public String getTextAsHtml() {
        return mTextAsHtml;
    }

    public void setTextAsHtml(String textAsHtml) {
        this.mTextAsHtml = textAsHtml;
    }

    public List<String> getCategoryList() {
        return mCategoryList;
    }

    public void setCategoryList(List<String> categoryList) {
        this.mCategoryList = categoryList;
    }

    public CommentState getModerationState() {
        return mModerationState;
    }

    public void setModerationState(CommentState moderationState) {
        this.mModerationState = moderationState;
    }

    public String getStoryTitle() {
        return mStoryTitle;
    }

    public void setStoryTitle(String storyTitle) {
        this.mStoryTitle = storyTitle;
    }

    public String getStoryImageUri() {
        return mStoryImageUri;
    }

    public void setStoryImageUri(String storyImageUri) {
        this.mStoryImageUri = storyImageUri;
    }

    public Date getStoryDate() {
        return mStoryDate;
    }

    public void setStoryDate(Date storyDate) {
        this.mStoryDate = storyDate;
    }

    public String getStoryUrl() {
        return mStoryUrl;
    }

    public void setStoryUrl(String storyUrl) {
        this.mStoryUrl = storyUrl;
    }

    /**
     * Maps the moderation state to an icon resource: ONLINE gives the published icon, MODERATION
     * the audit icon and REJECTED the rejected icon.
     */
    @DrawableRes
    public int getModerationStateDrawable() {
        // mModerationState must be set first, because a switch on a null enum throws
        // NullPointerException.
        switch (mModerationState) {
            case ONLINE:
                return R.drawable.comment_state_published;
            case MODERATION:
                return R.drawable.comment_state_audit;
            case REJECTED:
                return R.drawable.comment_state_rejected;
            // UNKNOWN and any other value fall through to the platform's transparent colour, so
            // nothing visible is drawn.
            case UNKNOWN:
            default:
                return android.R.color.transparent;
        }
    }
}
