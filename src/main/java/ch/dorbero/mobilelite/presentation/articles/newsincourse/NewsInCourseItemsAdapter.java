/*
 * Shows a sorted list of news items as RecyclerView rows, in a compact or a full layout chosen
 * once at construction. updateItems hands new items to a BetterSortedList whose callback is built
 * around this adapter, and rows are read back from that list by position. onCreateViewHolder
 * inflates the layout for the mode, and the holder looks up only the views that layout contains.
 * onBindViewHolder fills them, adding image loading and tag chips only in full mode. Row and tag
 * clicks go to an optional Listener that is read at click time, so a listener set after binding
 * still receives clicks.
 */
package ch.dorbero.mobilelite.presentation.articles.newsincourse;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.utils.DateUtils;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.ixlemex.android.utils.BetterSortedList;
import com.ixlemex.android.widget.taglike.TaglikeListView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NewsInCourseItemsAdapter extends RecyclerView.Adapter<NewsInCourseItemsAdapter.NewsInCourseArticleViewHolder> {

    /**
     * Holds the rows; getItemCount and onBindViewHolder both index into it, so their positions
     * always agree.
     */
    private BetterSortedList<NewsInCourseNewsItemUiModel> mItems;
    /**
     * Fixed at construction; the layout choice, the holder's lookups and the bind branches all
     * rely on the same value.
     */
    private boolean mFullMode;
    /**
     * May be null; every click handler checks it before calling.
     */
    private Listener mListener;

    public NewsInCourseItemsAdapter(boolean fullMode) {

        mFullMode = fullMode;
        // The list's callback receives this adapter, so changes made through the list are tied to
        // this adapter instance.
        mItems = new BetterSortedList<>(
                NewsInCourseNewsItemUiModel.class,
                new BetterSortedList.BetterCallback(this));
    }

    public void updateItems(List<NewsInCourseNewsItemUiModel> items) {

        // Replaces the contents through updateAll; NewsInCoursePagerAdapter still calls
        // notifyDataSetChanged right after this.
        mItems.updateAll(items);
    }

    public void setListener(Listener listener) {

        mListener = listener;
    }

    @Override
    public NewsInCourseArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        int layoutRes;
        if (mFullMode) {
            layoutRes = R.layout.item_news_in_course_full_article;
        } else {
            layoutRes = R.layout.item_news_in_course_article;
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        // Passing the same mode makes the holder look up only ids that exist in the layout just
        // inflated.
        return new NewsInCourseArticleViewHolder(itemView, mFullMode);
    }

    @Override
    public void onBindViewHolder(final NewsInCourseArticleViewHolder holder, int position) {

        final NewsInCourseNewsItemUiModel item = mItems.get(position);

        holder.mText.setText(item.getTitle());

        // Both branches set both views because holders are recycled; without the else, a row for
        // an unread item could keep a previous row's disabled state.
        if (item.isRead()) {
            holder.mDate.setEnabled(false);
            holder.mText.setEnabled(false);
        } else {
            holder.mDate.setEnabled(true);
            holder.mText.setEnabled(true);
        }

        if (mFullMode) {
            // An empty image URI hides the image, and otherwise it is made visible again, because
            // a recycled holder may arrive with the image still hidden.
            if (StringUtils.isEmpty(item.getImageUri())) {
                holder.mImageView.setVisibility(View.GONE);
            } else {
                holder.mImageView.setVisibility(View.VISIBLE);
                // A new loader is set on every bind and captures this item's URI, so a recycled
                // holder never loads the previous row's image. Both methods forward Picasso's
                // result to the DownloadImageView's ResultCallback.
                holder.mImageView.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {

                    @Override
                    public void loadImageInto(final ImageView view, final DownloadImageView.ResultCallback resultCallback) {
                        Picasso.with(holder.mImageView.getContext())
                                .load(item.getImageUri())
                                .placeholder(R.drawable.multimedia_item_placeholder)
                                .into(view, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        resultCallback.onSuccess();
                                    }

                                    @Override
                                    public void onError() {
                                        resultCallback.onError();
                                    }
                                });
                    }

                    @Override
                    public void tryLoadedCached(ImageView view, final DownloadImageView.ResultCallback resultCallback) {
                        // NetworkPolicy.OFFLINE stops Picasso from using the network, so onError
                        // fires when the image is not already cached.
                        Picasso.with(holder.mImageView.getContext())
                                .load(item.getImageUri())
                                .networkPolicy(NetworkPolicy.OFFLINE)
                                .placeholder(R.drawable.multimedia_item_placeholder)
                                .into(view, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        resultCallback.onSuccess();
                                    }

                                    @Override
                                    public void onError() {
                                        resultCallback.onError();
                                    }
                                });
                    }
                });
            }

            // The tag view is looked up only in full mode and may still be absent from the layout,
            // so the chips are built only when it was found.
            if (holder.mTaglikeListView != null) {
                // A fresh list is built on each bind and passed to setStaticItems, so chips from
                // the row's previous item are not kept.
                List<View> views = new ArrayList<>();

                for (final TagUiModel tag : item.getTags()) {
                    View view = tag.getView(holder.mTaglikeListView.getContext(), holder.mTaglikeListView);
                    // Each lambda captures its own tag from the loop, so a chip reports the tag it
                    // shows.
                    view.setOnClickListener(v -> {
                        if (mListener != null) {
                            mListener.onTagClicked(tag);
                        }
                    });
                    views.add(view);
                }

                holder.mTaglikeListView.setStaticItems(views);
            }

            // Full mode formats with hours, minutes and day; compact mode uses a formatter that
            // also takes the view's context.
            holder.mDate.setText(DateUtils.getFormattedHoursMinutesAndDay(item.getDate()));
        } else {
            holder.mDate.setText(DateUtils.getFormattedHoursAndMinutesDate(holder.mDate.getContext(), item.getDate()));
        }

        // The click handler is reset on every bind so that it refers to the item now shown in this
        // recycled row.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onNewsItemClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * In compact mode mImageView and mTaglikeListView stay null, and onBindViewHolder only touches
     * them inside the full-mode branch.
     */
    static class NewsInCourseArticleViewHolder extends RecyclerView.ViewHolder {

        TextView mDate;
        TextView mText;
        DownloadImageView mImageView;
        TaglikeListView mTaglikeListView;

        NewsInCourseArticleViewHolder(View itemView, boolean fullMode) {

            super(itemView);

            if (fullMode) {
                this.mDate = (TextView) itemView.findViewById(R.id.news_in_course_article_item_date);
                this.mText = (TextView) itemView.findViewById(R.id.news_in_course_article_item_text);
                this.mTaglikeListView = (TaglikeListView) itemView.findViewById(R.id.news_in_course_article_item_tags);
                this.mImageView = (DownloadImageView) itemView.findViewById(R.id.news_in_course_article_item_image);
            } else {
                this.mDate = (TextView) itemView.findViewById(R.id.news_in_course_article_item_date);
                this.mText = (TextView) itemView.findViewById(R.id.news_in_course_article_item_text);
            }
        }
    }

    public interface Listener {

        void onNewsItemClicked(NewsInCourseNewsItemUiModel item);

        void onTagClicked(TagUiModel tag);
    }
}
