/*
 * Mutable holder for the display values of one comment row, filled through its setters. Every
 * String starts null and mIsRoot starts false until set. The date is kept as a String, not a date
 * type, so any formatting happens before setDate is called.
 */
package ch.dorbero.mobilelite.presentation.articles.details.model;

/**
 * One row of the flattened comment thread. Replies are not root; the answer hint already holds
 * the author's name.
 */
public class CommentUiModel {

    private String mId;
    private String mAvatarUrl;
    private String mName;
    private String mDate;
    private String mText;
    /**
     * False by default, so a row counts as a reply until setRoot(true) is called.
     */
    private boolean mIsRoot;
    private String mAnswerHint;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public boolean isRoot() {
        return mIsRoot;
    }

    public void setRoot(boolean isRoot) {
        this.mIsRoot = isRoot;
    }

    public String getAnswerHint() {
        return mAnswerHint;
    }

    public void setAnswerHint(String answerHint) {
        this.mAnswerHint = answerHint;
    }
}
