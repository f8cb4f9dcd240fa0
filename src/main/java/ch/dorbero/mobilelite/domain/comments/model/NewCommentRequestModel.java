/*
 * Carries the three string values of a new comment request: target id, reply id and text, each set
 * through a plain setter with no validation.
 */
package ch.dorbero.mobilelite.domain.comments.model;

public class NewCommentRequestModel {

    private String mTargetId;
    private String mReplyId;
    private String mText;

    public String getTargetId() {
        return mTargetId;
    }

    public void setTargetId(String targetId) {
        this.mTargetId = targetId;
    }

    public String getReplyId() {
        return mReplyId;
    }

    public void setReplyId(String replyId) {
        this.mReplyId = replyId;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }
}
