/*
 * Holds one page of comments: a count and a list, both set through the constructor or setters
 * without checks, plus the cache flag inherited from BaseModel.
 */
package ch.dorbero.mobilelite.domain.comments.model;

import ch.dorbero.mobilelite.domain.common.model.BaseModel;

import java.util.List;

public class CommentDataModel extends BaseModel {

    /**
     * Stored apart from the list, so it need not equal the list's size.
     */
    private int mCommentAmount;
    private List<CommentModel> mCommentList;

    public CommentDataModel() {

    }

    public CommentDataModel(int commentAmount, List<CommentModel> commentList) {
        this.mCommentAmount = commentAmount;
        this.mCommentList = commentList;
    }

    public int getCommentAmount() {
        return mCommentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.mCommentAmount = commentAmount;
    }

    public List<CommentModel> getCommentList() {
        return mCommentList;
    }

    public void setCommentList(List<CommentModel> commentList) {
        this.mCommentList = commentList;
    }

}
