/*
 * Binds CommentModel items to rows that show the story title, the comment text, a formatted date
 * and a moderation-state icon. A tap anywhere on a row is forwarded to the callback given at
 * construction. setComments replaces the whole list and redraws every row.
 */
package ch.dorbero.mobilelite.presentation.account.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.comments.model.CommentModel;
import ch.dorbero.mobilelite.utils.DateUtils;

import java.util.List;

/**
 * Adapter to show a list of comments
 */
class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {

    private List<CommentModel> mComments;
    /**
     * Given in the constructor and called on any row tap without a null check, so it must not be
     * null.
     */
    private CommentsAdapter.Callback mCallback;

    public interface Callback {
        void onCommentClicked(CommentModel pComment);
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView mStoryTitle;
        TextView mCommentText;
        TextView mDate;
        ImageView mCommentModerationStatusImage;

        CommentViewHolder(View pItemView) {
            super(pItemView);

            mStoryTitle = pItemView.findViewById(R.id.comment_story_title);
            mCommentText = pItemView.findViewById(R.id.comment_item_text);
            mDate = pItemView.findViewById(R.id.comment_item_date);
            mCommentModerationStatusImage = pItemView.findViewById(R.id.comment_item_moderation_status);
        }
    }

    CommentsAdapter(List<CommentModel> pComments, CommentsAdapter.Callback pCallback) {
        mComments = pComments;
        mCallback = pCallback;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lView;

        Context lContext = parent.getContext();
        LayoutInflater lInflater = LayoutInflater.from(lContext);

        // attachToRoot is false because RecyclerView attaches the row itself.
        lView = lInflater.inflate(R.layout.item_comment, parent, false);

        return new CommentViewHolder(lView);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {
        final CommentModel lComment = mComments.get(position);

        holder.mStoryTitle.setText(lComment.getStoryTitle());
        holder.mCommentText.setText(lComment.getText());

        // The comment date must not be null; it is formatted the same way as the bookmark dates.
        String lFormattedDayAndDate = DateUtils.getFormattedDayAndDate(holder.mDate.getContext(), lComment.getCommentDate().getTime());
        holder.mDate.setText(lFormattedDayAndDate);

        // The model itself supplies the drawable resource id for its moderation state.
        holder.mCommentModerationStatusImage.setImageResource(lComment.getModerationStateDrawable());

        // Here the whole row is clickable, not only the title as in the bookmarks list.
        holder.itemView.setOnClickListener(v -> mCallback.onCommentClicked(lComment));
    }

    @Override
    public int getItemCount() {
        return mComments.size();
    }

    /**
     * The adapter holds the passed list itself, so later edits to that list only show after a
     * notify call.
     */
    public void setComments(List<CommentModel> pComments) {
        mComments = pComments;
        notifyDataSetChanged();
    }
}
