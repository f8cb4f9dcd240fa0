/*
 * Shows a calendar feed in a RecyclerView as one flat sorted list that mixes day header rows and
 * article rows. Items live in a BetterSortedList that updateItems refills. getItemViewType picks
 * the row kind from each item's class, and that kind decides both which layout onCreateViewHolder
 * inflates and which typed bind overload onBindViewHolder calls. Article rows report clicks to the
 * Listener given to setListener. getPosition and getHeaderPosition map between header items,
 * adapter positions and header ordinals, so a host can keep a row of day tabs in step with
 * scrolling.
 */
package ch.dorbero.mobilelite.presentation.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.presentation.calendar.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.calendar.model.CalendarItemUiModel;
import ch.dorbero.mobilelite.presentation.calendar.model.HeaderItemUiModel;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.ixlemex.android.utils.BetterSortedList;
import com.ixlemex.android.widget.taglike.TaglikeListView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.BaseCalendarViewHolder> {

    /**
     * View type ids returned by getItemViewType; an item of neither model class gets 0, for which
     * onCreateViewHolder returns null and onBindViewHolder binds nothing.
     */
    public static final int HEADER_TYPE = 1;
    public static final int ARTICLE_TYPE = 2;

    /**
     * Common base so the adapter can be typed on one holder class; onBindViewHolder casts down to
     * the concrete holder that matches the view type.
     */
    abstract class BaseCalendarViewHolder extends RecyclerView.ViewHolder {
        BaseCalendarViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class HeaderViewHolder extends BaseCalendarViewHolder {
        protected TextView mTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.header_title);
        }
    }

    private class ArticleViewHolder extends BaseCalendarViewHolder {
        protected DownloadImageView mImageView;
        protected TextView mTitle;
        protected TextView mSurTitle;
        protected FrameLayout mImageContainer;
        protected ImageView mMultimediaIcon;
        protected TaglikeListView mTags;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            mImageView = (DownloadImageView) itemView.findViewById(R.id.article_item_image);
            mTitle = (TextView) itemView.findViewById(R.id.article_item_title);
            mSurTitle = (TextView) itemView.findViewById(R.id.article_item_surtitle);
            mImageContainer = (FrameLayout) itemView.findViewById(R.id.article_item_image_container);
            mMultimediaIcon = (ImageView) itemView.findViewById(R.id.article_item_multimedia_icon);
            // The tags view is looked up separately, so mTags stays null when the inflated layout
            // has no view with this id.
            View view = itemView.findViewById(R.id.article_item_tags);
            if (view != null) {
                mTags = (TaglikeListView) view;
            }
        }
    }

    /**
     * Single source of rows for every adapter method; positions used anywhere in this class index
     * into this list. The callback is built with this adapter.
     */
    private BetterSortedList<CalendarItemUiModel> mCalendarItems;
    /**
     * May be null; article clicks are then ignored.
     */
    private Listener mListener;

    // Public API
    public interface Listener {
        void onArticleClicked(ArticleItemUiModel article);
    }

    public CalendarAdapter() {
        mCalendarItems = new BetterSortedList<>(CalendarItemUiModel.class, new BetterSortedList.BetterCallback<CalendarItemUiModel>(this));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Adapter position of the header as found by indexOf on the sorted list; the fragment uses it
     * to scroll a tapped day to the top.
     */
    public int getPosition(HeaderItemUiModel item) {
        return mCalendarItems.indexOf(item);
    }

    /**
     * Returns the zero-based ordinal, among headers only, of the section that contains position.
     * It first walks back to the nearest header at or before position, then counts the headers in
     * front of it. Example with rows [H, A, A, H, A]: position 4 walks back to 3, one header lies
     * before index 3, so the result is 1; position 2 walks back to 0 and gives 0. Position 0 or
     * any negative position returns 0 without reading the list.
     */
    public int getHeaderPosition(int position) {

        int headerPosition = position;
        while (headerPosition > 0 && getItemViewType(headerPosition) != HEADER_TYPE) {
            headerPosition--;
        }

        if (headerPosition > 0) {
            int realHeaderPosition = 0;
            for (int i = 0; i < headerPosition; i++) {
                if (getItemViewType(i) == HEADER_TYPE) {
                    realHeaderPosition++;
                }
            }
            return realHeaderPosition;
        } else {
            return 0;
        }

    }

    /**
     * Replaces the whole content with items; the list keeps them in its own sorted order rather
     * than the order given.
     */
    public void updateItems(List<CalendarItemUiModel> items) {
        mCalendarItems.updateAll(items);
    }

    // RecyclerView Overrides
    @Override
    public BaseCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row layouts are inflated with attachToRoot false, because RecyclerView attaches the
        // item views itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case HEADER_TYPE: {
                View headerView = inflater.inflate(R.layout.item_calendar_header, parent, false);
                return new HeaderViewHolder(headerView);
            }

            case ARTICLE_TYPE: {
                View articleView = inflater.inflate(R.layout.item_calendar_article, parent, false);
                return new ArticleViewHolder(articleView);
            }

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseCalendarViewHolder holder, int position) {

        // The view type is derived again from the item at position, so the casts below match the
        // holder that onCreateViewHolder made for that same type.
        final int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case HEADER_TYPE: {
                onBindViewHolder((HeaderViewHolder) holder, (HeaderItemUiModel) mCalendarItems.get(position));
                break;
            }

            case ARTICLE_TYPE: {
                onBindViewHolder((ArticleViewHolder) holder, (ArticleItemUiModel) mCalendarItems.get(position));
                break;
            }

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mCalendarItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The type is decided only by instanceof, so a model that is neither class falls through
        // to 0.
        final CalendarItemUiModel item = mCalendarItems.get(position);

        if (item instanceof ArticleItemUiModel) {
            return ARTICLE_TYPE;
        } else if (item instanceof HeaderItemUiModel) {
            return HEADER_TYPE;
        } else {
            // Invalid item type
            return 0;
        }
    }

    // Specific Bind Methods per ViewHolder
    private void onBindViewHolder(HeaderViewHolder holder, HeaderItemUiModel uiModel) {
        holder.mTitle.setText(uiModel.getHeaderText(holder.mTitle.getContext()));
    }

    private void onBindViewHolder(final ArticleViewHolder holder, final ArticleItemUiModel uiModel) {

        // The click listener is set on every bind so it captures this row's model and not the
        // model of an earlier row the recycled holder showed.
        holder.itemView.setOnClickListener(itemView -> {
            if (mListener != null) {
                mListener.onArticleClicked(uiModel);
            }
        });

        // Recycled holders may carry the special grey background, so it is cleared before either
        // branch sets its own look.
        holder.itemView.setBackground(null);
        if (uiModel.isSpecial()) {
            holder.itemView.setBackgroundResource(R.color.white_grey);
            holder.mImageContainer.setVisibility(View.VISIBLE);
            // A special item with no image URI still shows the image container, filled with the
            // placeholder drawable.
            if (StringUtils.isEmpty(uiModel.getImageUri())) {
                // Cancels any Picasso load still pending on the inner ImageView, so an image from
                // an earlier bind of this holder cannot land after the placeholder is set.
                Picasso.with(holder.mImageView.getContext()).cancelRequest(holder.mImageView.getImageView());
                holder.mImageView.setImageResource(R.drawable.multimedia_item_placeholder);
            } else {
                // DownloadImageView receives two loading strategies and calls them itself; each
                // one relays Picasso's success or error to the given ResultCallback.
                holder.mImageView.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                    @Override
                    public void loadImageInto(ImageView imageView, final DownloadImageView.ResultCallback callback) {
                        Picasso.with(holder.mImageView.getContext()).load(uiModel.getImageUri()).placeholder(R.drawable.multimedia_item_placeholder).into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                            }

                            @Override
                            public void onError() {
                                callback.onError();
                            }
                        });
                    }

                    @Override
                    public void tryLoadedCached(ImageView imageView, final DownloadImageView.ResultCallback callback) {
                        // NetworkPolicy.OFFLINE makes Picasso skip the network, so this succeeds
                        // only when the image is already cached.
                        Picasso.with(holder.mImageView.getContext()).load(uiModel.getImageUri()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.multimedia_item_placeholder).into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                            }

                            @Override
                            public void onError() {
                                callback.onError();
                            }
                        });
                    }
                });
            }
            // Every special item shows the icon. A null or unrecognised type shows no drawable.
            holder.mMultimediaIcon.setVisibility(View.VISIBLE);
            holder.mMultimediaIcon.setImageDrawable(null);
            if (uiModel.getType() != null) {
                final String type = uiModel.getType();
                if (type.equals(FeedUtils.ARTICLE_TYPE_VIDEO)) {
                    holder.mMultimediaIcon.setImageResource(R.drawable.icn_movie);
                } else if (type.equals(FeedUtils.ARTICLE_TYPE_GALLERY)) {
                    holder.mMultimediaIcon.setImageResource(R.drawable.icn_pictures);
                } else if (type.equals(FeedUtils.ARTICLE_TYPE_AUDIO)) {
                    holder.mMultimediaIcon.setImageResource(R.drawable.icn_audio);
                }
            }
        } else {
            // Plain rows get no background and no multimedia icon. A missing image URI hides the
            // whole image container, so the text can use that space.
            holder.itemView.setBackground(null);
            holder.mMultimediaIcon.setVisibility(View.GONE);
            if (StringUtils.isEmpty(uiModel.getImageUri())) {
                holder.mImageContainer.setVisibility(View.GONE);
            } else {
                holder.mImageContainer.setVisibility(View.VISIBLE);
                // Same loader pair as in the special branch: a normal load and a cache-only
                // attempt, both with the placeholder.
                holder.mImageView.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                    @Override
                    public void loadImageInto(ImageView imageView, final DownloadImageView.ResultCallback callback) {
                        Picasso.with(holder.mImageView.getContext()).load(uiModel.getImageUri()).placeholder(R.drawable.multimedia_item_placeholder).into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                            }

                            @Override
                            public void onError() {
                                callback.onError();
                            }
                        });
                    }

                    @Override
                    public void tryLoadedCached(ImageView imageView, final DownloadImageView.ResultCallback callback) {
                        Picasso.with(holder.mImageView.getContext()).load(uiModel.getImageUri()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.multimedia_item_placeholder).into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                                callback.onSuccess();
                            }

                            @Override
                            public void onError() {
                                callback.onError();
                            }
                        });
                    }
                });
            }
        }
        holder.mSurTitle.setText(uiModel.getSurTitle());
        holder.mTitle.setText(uiModel.getTitle());
        // Enabled state is set in both branches, because a recycled holder may still hold the
        // state of a previously read article.
        if (uiModel.isRead()) {
            holder.mSurTitle.setEnabled(false);
            holder.mTitle.setEnabled(false);
        } else {
            holder.mSurTitle.setEnabled(true);
            holder.mTitle.setEnabled(true);
        }
        // Runs after the surtitle text is set, because it decides the layout from that text being
        // empty.
        moveTitleUpIfSurtitleIsEmpty(holder, uiModel);
    }

    /**
     * Lets the title take the surtitle's slot when the surtitle is empty, and puts it back below
     * the surtitle otherwise. The surtitle's own rules are read as the template:
     * rules[ALIGN_PARENT_TOP] is -1 when the surtitle is pinned to the top, and rules[BELOW] holds
     * the id it sits under, or 0.
     */
    private void moveTitleUpIfSurtitleIsEmpty(ArticleViewHolder holder, ArticleItemUiModel uiModel) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mSurTitle.getLayoutParams();
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) holder.mTitle.getLayoutParams();
        final int[] rules = layoutParams.getRules();
        boolean alignParentTop = rules[RelativeLayout.ALIGN_PARENT_TOP] == -1;

        int anchor = rules[RelativeLayout.BELOW];

        if (StringUtils.isEmpty(uiModel.getSurTitle())) {
            // INVISIBLE keeps the surtitle's measured space. When it is neither top-aligned nor
            // anchored, the title keeps its earlier rules.
            holder.mSurTitle.setVisibility(View.INVISIBLE);
            if (alignParentTop) {
                titleParams.removeRule(RelativeLayout.BELOW);
                titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else if (anchor != 0) {
                titleParams.addRule(RelativeLayout.BELOW, anchor);
            }
        } else {
            holder.mSurTitle.setVisibility(View.VISIBLE);
            if (alignParentTop) {
                titleParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            // The title is anchored to the surtitle id in every non-empty case, undoing what an
            // earlier empty-surtitle bind of this holder may have set.
            titleParams.addRule(RelativeLayout.BELOW, holder.mSurTitle.getId());
        }
        // Setting the params again makes the view request a new layout with the changed rules.
        holder.mTitle.setLayoutParams(titleParams);
    }
}
