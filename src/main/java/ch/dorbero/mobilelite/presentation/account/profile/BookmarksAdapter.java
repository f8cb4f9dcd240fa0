/*
 * Shows the user's bookmarks in a RecyclerView, one row per BookmarkUiModel with its title,
 * formatted date and a bookmark button. A button tap does not change the list itself; it only
 * reports the item's teasable id through Callback. The flags change only through
 * setBookmarkIsInProcess and setBookmarkActiveState, which update the matching models and redraw
 * every row. How a row looks follows from those two flags: active gives the filled icon and a
 * delete request, inactive gives the plain icon and an undo request, and in-process swaps the
 * button for a progress bar.
 */
package ch.dorbero.mobilelite.presentation.account.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.account.model.BookmarkUiModel;
import ch.dorbero.mobilelite.utils.DateUtils;

import java.util.List;

class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder> {

    private List<BookmarkUiModel> mBookmarks;

    /**
     * Set through setCallback. It must be set before a title is tapped, because the title listener
     * calls it directly, while the button handlers skip the call when it is null.
     */
    private Callback mCallback;

    /**
     * Receives user actions from the rows; delete and undo carry only the teasable id, while a
     * title tap passes the whole model.
     */
    interface Callback {
        void onBookmarkClicked(BookmarkUiModel pBookmarkUiModel);

        void onBookmarkDelete(long pTeasableId);

        void onUndoDelete(long pTeasableId);
    }

    static class BookmarkViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        TextView date;

        ImageView button;

        ProgressBar progressBar;

        BookmarkViewHolder(View pItemView) {
            super(pItemView);
            title = pItemView.findViewById(R.id.bookmark_item_title);
            date = pItemView.findViewById(R.id.bookmark_item_date);
            button = pItemView.findViewById(R.id.bookmark_item_button);
            progressBar = pItemView.findViewById(R.id.bookmark_item_progress_bar);
        }
    }

    BookmarksAdapter(List<BookmarkUiModel> pBookmarks) {
        mBookmarks = pBookmarks;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View lView;

        Context lContext = parent.getContext();
        LayoutInflater lInflater = LayoutInflater.from(lContext);

        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's params apply.
        lView = lInflater.inflate(R.layout.item_bookmark, parent, false);

        return new BookmarkViewHolder(lView);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, final int position) {
        final BookmarkUiModel lBookmarkUiModel = mBookmarks.get(position);

        holder.title.setText(lBookmarkUiModel.getStoryTitle());

        // The story date must not be null, since its millisecond time is read here for formatting.
        String lFormattedDayAndDate = DateUtils.getFormattedDayAndDate(holder.date.getContext(), lBookmarkUiModel.getStoryDate().getTime());
        holder.date.setText(lFormattedDayAndDate);

        if (lBookmarkUiModel.isActive()) {
            holder.button.setImageResource(R.drawable.icn_bookmark_active);
        }
        else {
            holder.button.setImageResource(R.drawable.icn_bookmark);
        }

        // INVISIBLE rather than GONE keeps the space of the hidden view, so the row does not shift
        // when the button and the progress bar swap.
        if (lBookmarkUiModel.isInProcess()) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.button.setVisibility(View.INVISIBLE);
        }
        else {
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.button.setVisibility(View.VISIBLE);
        }

        // isActive is read at tap time, not at bind time. The position captured at bind time is
        // used to look the item up again.
        holder.button.setOnClickListener(v -> {
            if (lBookmarkUiModel.isActive()) {
                deleteBookmark(position);
            }
            else {
                recreateBookmark(position);
            }
        });

        holder.title.setOnClickListener(v -> mCallback.onBookmarkClicked(lBookmarkUiModel));
    }

    @Override
    public int getItemCount() {
        return mBookmarks.size();
    }

    public void setBookmarks(List<BookmarkUiModel> pBookmarkUiModels) {
        mBookmarks = pBookmarkUiModels;
        notifyDataSetChanged();
    }

    void setCallback(Callback pCallback) {
        mCallback = pCallback;
    }

    /**
     * Updates every model whose id matches, so duplicates all change. An unknown id changes
     * nothing, but the whole list is still redrawn.
     */
    void setBookmarkActiveState(long pTeasableId, boolean pState) {
        for (int i = 0; i < mBookmarks.size(); i++) {
            BookmarkUiModel lBookmarkUiModel = mBookmarks.get(i);

            if (lBookmarkUiModel.getTeasableId() == pTeasableId) {
                lBookmarkUiModel.setActive(pState);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Same id matching and full redraw as setBookmarkActiveState, but this one toggles the
     * progress bar instead of the icon.
     */
    void setBookmarkIsInProcess(long pTeasableId, boolean pState) {
        for (int i = 0; i < mBookmarks.size(); i++) {
            BookmarkUiModel lBookmarkUiModel = mBookmarks.get(i);

            if (lBookmarkUiModel.getTeasableId() == pTeasableId) {
                lBookmarkUiModel.setInProcess(pState);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Only reports the request; the item stays in the list with its flags unchanged until the
     * owner calls one of the setters.
     */
    private void deleteBookmark(int position) {
        BookmarkUiModel lBookmarkUiModel = mBookmarks.get(position);

        if (mCallback != null) {
            mCallback.onBookmarkDelete(lBookmarkUiModel.getTeasableId());
        }
    }

    private void recreateBookmark(int position) {
        BookmarkUiModel lBookmarkUiModel = mBookmarks.get(position);

        if (mCallback != null) {
            mCallback.onUndoDelete(lBookmarkUiModel.getTeasableId());
        }
    }
}
