/*
 * Holds the comment count and the list for an article, plus a flag that decides whether an empty
 * comment section is still shown. isVisible combines the count and the flag. createEmpty builds a
 * ready state with a count of 0 and an empty list.
 */
package ch.dorbero.mobilelite.presentation.articles.details.model;

import ch.dorbero.mobilelite.presentation.common.model.BaseUiModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Model for comment related data.
 */
public class CommentDataUiModel extends BaseUiModel {

    private Integer mCommentAmount;
    private List<CommentUiModel> mCommentList;
    /**
     * This defaults to true, so a model built with the plain constructor shows the section even
     * when it has no comments.
     */
    private boolean mShowCommentsIfEmpty = true;

    /**
     * The count is set to 0 here, so isEmpty and isVisible can be used right away on the result.
     */
    public static CommentDataUiModel createEmpty(boolean showCommentsIfEmpty) {
        CommentDataUiModel commentDataUiModel = new CommentDataUiModel();
        commentDataUiModel.setCommentAmount(0);
        commentDataUiModel.setCommentList(new ArrayList<CommentUiModel>());
        commentDataUiModel.setShowCommentsIfEmpty(showCommentsIfEmpty);
        return commentDataUiModel;
    }

    public boolean isEmpty() {
        // Only the stored count is compared. A non-empty mCommentList with a count of 0 still
        // counts as empty.
        return mCommentAmount == 0;
    }

    public Integer getCommentAmount() {
        return mCommentAmount;
    }

    public void setCommentAmount(Integer commentAmount) {
        this.mCommentAmount = commentAmount;
    }

    public List<CommentUiModel> getCommentList() {
        return mCommentList;
    }

    public void setCommentList(List<CommentUiModel> commentList) {
        this.mCommentList = commentList;
    }

    public boolean isShowCommentsIfEmpty() {
        return mShowCommentsIfEmpty;
    }

    public void setShowCommentsIfEmpty(boolean showCommentsIfEmpty) {
        this.mShowCommentsIfEmpty = showCommentsIfEmpty;
    }

    /**
     * The section is shown when there are comments, or when there are none but the flag is set.
     * For example, a count of 0 with the flag false gives false, and a count of 3 with the flag
     * false gives true.
     */
    public boolean isVisible() {
        return !isEmpty() || isShowCommentsIfEmpty();
    }
}
