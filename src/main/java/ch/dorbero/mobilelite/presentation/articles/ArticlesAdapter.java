/*
 * Turns a mixed list of feed models (articles, an in-focus carousel, quotes, news-in-course
 * blocks, a feed header and dossier previews) into RecyclerView rows. getItemViewType maps each
 * model and its position to one of ten view-type constants, onCreateViewHolder inflates a layout
 * and holder for that type, and onBindViewHolder casts both and calls a typed bind overload.
 * updateItems replaces the list and sets mFirstItemPosition; that position, the column flag and
 * the enlarge flag together decide which row gets a larger first-item layout. Clicks from every
 * row and from the nested adapters go to one Listener. Images load through Picasso inside
 * DownloadImageView callbacks, either from the network or from cache only.
 */
package ch.dorbero.mobilelite.presentation.articles;

import android.content.Context;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;
import ch.dorbero.mobilelite.presentation.articles.infocus.InFocusAdapter;
import ch.dorbero.mobilelite.presentation.articles.infocus.InFocusItemDecoration;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.BaseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.FeedHeaderUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewDossierItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseFeedUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.NewsInCourseNewsItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.QuoteItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.newsincourse.NewsInCourseItemsAdapter;
import ch.dorbero.mobilelite.presentation.articles.newsincourse.NewsInCoursePagerAdapter;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.presentation.dossiers.DossierViewHolder;
import ch.dorbero.mobilelite.presentation.dossiers.FirstDossierViewHolder;
import ch.dorbero.mobilelite.utils.StringUtils;
import ch.dorbero.mobilelite.utils.ViewUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixlemex.android.widget.taglike.TaglikeListView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for feed / section items
 */
public class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ViewHolder> {
    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. They start at 1, so the fallback 0 from getItemViewType matches none of
     * them.
     */
    private static final int ARTICLE_ITEM = 1;
    private static final int FIRST_ARTICLE_ITEM = 2;
    private static final int IN_FOCUS_ITEM = 3;
    private static final int QUOTE_ITEM = 4;
    private static final int NEWS_IN_COURSE_ITEM = 5;
    private static final int FIRST_ARTICLE_ITEM_SPECIAL = 6;
    private static final int ARTICLE_ITEM_SPECIAL = 7;
    /**
     * Row for a FeedHeaderUiModel. Only position 0 shifts mFirstItemPosition to 1, so a header
     * elsewhere in the list does not move the first-item slot.
     */
    private static final int FEED_HEADER = 8;
    /**
     * Dossier rows: the plain type, and the enlarged type used only at mFirstItemPosition when
     * mEnlargeFirstItem is set.
     */
    private static final int DOSSIER_ITEM = 9;
    private static final int DOSSIER_ITEM_ENLARGED = 10;

    /**
     * Index of the row that may get a first-item layout: 1 when the list starts with a feed
     * header, otherwise 0. Set only by updateItems.
     */
    private int mFirstItemPosition = 0;
    /**
     * Fixed at construction. When true, articles never get the first-item types and plain and
     * special rows inflate the vertical layout.
     */
    private boolean mIsThreeColumns;
    /**
     * Enables DOSSIER_ITEM_ENLARGED for a dossier at mFirstItemPosition. It does not affect
     * articles. Call updateItems or a notify method after changing it so rows pick up the new
     * type.
     */
    private boolean mEnlargeFirstItem = false;
    private Listener mListener;
    /**
     * Held as the caller's list reference, not a copy, so the caller should not change it without
     * a following notify call.
     */
    private List<BaseItemUiModel> mItems = new ArrayList<>();

    /**
     * Shared by the phone columns and the tablet pager of every news-in-course row. It forwards
     * news-item and tag clicks straight to mListener with no null check, so setListener must be
     * called before such a row can be clicked.
     */
    private NewsInCourseItemsAdapter.Listener mNewsInCourseListener = new NewsInCourseItemsAdapter.Listener() {
        @Override
        public void onNewsItemClicked(NewsInCourseNewsItemUiModel item) {
            mListener.onNewsItemClicked(item);
        }

        @Override
        public void onTagClicked(TagUiModel tag) {
            mListener.onTagClicked(tag);
        }
    };

    /**
     * Package-private; the column flag can't change later because view types and layouts depend on
     * it.
     */
    ArticlesAdapter(boolean isThreeColumns) {
        super();
        mIsThreeColumns = isThreeColumns;
    }

    /**
     * Defaults to the multi-layout mode in which the first article can be enlarged.
     */
    ArticlesAdapter() {
        this(false);
    }

    /**
     * Takes effect only for rows bound after the next data change; it does not notify by itself.
     */
    public void setEnlargeFirstItem(boolean enlargeFirstItem) {
        mEnlargeFirstItem = enlargeFirstItem;
    }

    /**
     * The other click handlers check this listener for null before calling it, so it may be set
     * after binding.
     */
    void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Replaces the whole list and rebinds every row. Example: [header, article, article] sets
     * mFirstItemPosition to 1, so the article at index 1 gets a first-item type; [article,
     * article] sets it to 0.
     */
    void updateItems(List<BaseItemUiModel> items) {
        mItems = items;

        // Only the model at index 0 is checked, and an empty list gives 0.
        if (items != null && items.size() > 0 && items.get(0) instanceof FeedHeaderUiModel) {
            mFirstItemPosition = 1;
        } else {
            mFirstItemPosition = 0;
        }

        // A full refresh is needed because changing mFirstItemPosition can change the view type of
        // rows that are already shown.
        notifyDataSetChanged();
    }

    /**
     * Inflates the layout and holder for a view type. Layouts come from the parent's context, and
     * passing false to inflate attaches nothing, so the RecyclerView owns attachment.
     */
    @Override
    public ArticlesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ARTICLE_ITEM: {
                // Plain and special rows inflate the same layout for a given column mode; they
                // differ only in the holder, since the special holder also looks up the multimedia
                // icon.
                int layoutId =
                                mIsThreeColumns ? R.layout.item_article_vertical_special :
                                                      R.layout.item_article_special;
                View view = inflater.inflate(layoutId, parent, false);

                return new ArticleViewHolder(view);
            }
            case ARTICLE_ITEM_SPECIAL: {
                int layoutId =
                                mIsThreeColumns ? R.layout.item_article_vertical_special :
                                                      R.layout.item_article_special;
                View view = inflater.inflate(layoutId, parent, false);

                return new SpecialArticleViewHolder(view);
            }

            // Both first-item types share one larger layout. They are produced only when
            // mIsThreeColumns is false.
            case FIRST_ARTICLE_ITEM: {
                View view = inflater.inflate(R.layout.item_first_article_special, parent, false);

                return new ArticleViewHolder(view);
            }

            case FIRST_ARTICLE_ITEM_SPECIAL: {
                View view = inflater.inflate(R.layout.item_first_article_special, parent, false);

                return new SpecialArticleViewHolder(view);
            }

            case IN_FOCUS_ITEM: {
                View view = inflater.inflate(R.layout.item_in_focus, parent, false);

                return new InFocusViewHolder(view);
            }
            case QUOTE_ITEM: {
                View view = inflater.inflate(R.layout.item_quote, parent, false);

                return new QuoteViewHolder(view);
            }
            // The holder chooses tablet or phone widgets once, from the same is_tablet resource
            // that the bind step reads, so the fields it fills match the branch taken later.
            case NEWS_IN_COURSE_ITEM: {
                View view = inflater.inflate(R.layout.item_news_in_course, parent, false);

                return new NewsInCourseViewHolder(view, context.getResources()
                                .getBoolean(R.bool.is_tablet));
            }
            case FEED_HEADER: {
                View view = inflater.inflate(R.layout.item_feed_header, parent, false);
                return new FeedHeaderViewHolder(view);
            }
            case DOSSIER_ITEM: {
                View view = inflater.inflate(R.layout.item_dossier, parent, false);
                return new DossierViewHolder(view);
            }
            // The enlarged dossier uses its own layout and a FirstDossierViewHolder, which the
            // dossier bind casts to when it fills the main text.
            case DOSSIER_ITEM_ENLARGED: {
                View view = inflater.inflate(R.layout.item_dossier_first, parent, false);
                return new FirstDossierViewHolder(view);
            }
        }
        return null;
    }

    /**
     * Dispatches by view type to a typed bind overload. The type is computed again from the same
     * position and list as at creation, so the casts below match the holder that
     * onCreateViewHolder built.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        BaseItemUiModel item = mItems.get(position);
        switch (viewType) {
            case FIRST_ARTICLE_ITEM: {
                // On a tablet in portrait the first article spans all columns. This assumes the
                // tablet list uses a StaggeredGridLayoutManager; otherwise the cast of the layout
                // params throws.
                if (isTabletPortrait(holder)) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams =
                            (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                                    .getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
                ArticleItemUiModel model = (ArticleItemUiModel) item;
                ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
                onBindViewHolder(viewHolder, model);
                // Set after the shared bind, which has just set a transparent background for this
                // non-special model, so white is the background that stays.
                viewHolder.itemView.setBackgroundResource(R.color.white);
                break;
            }
            case ARTICLE_ITEM: {
                ArticleItemUiModel model = (ArticleItemUiModel) item;
                ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
                onBindViewHolder(viewHolder, model);
                break;
            }
            case FIRST_ARTICLE_ITEM_SPECIAL: {
                if (isTabletPortrait(holder)) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams =
                            (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                                    .getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
                ArticleItemUiModel model = (ArticleItemUiModel) item;
                SpecialArticleViewHolder viewHolder = (SpecialArticleViewHolder) holder;
                onBindViewHolderSpecial(viewHolder, model);
                // Overrides the special_background drawable that the shared bind set for this
                // special model; reversing the order would leave the drawable showing.
                viewHolder.itemView.setBackgroundResource(R.color.white_grey);
                break;
            }
            case ARTICLE_ITEM_SPECIAL: {
                ArticleItemUiModel model = (ArticleItemUiModel) item;
                SpecialArticleViewHolder viewHolder = (SpecialArticleViewHolder) holder;
                onBindViewHolderSpecial(viewHolder, model);
                break;
            }
            case IN_FOCUS_ITEM: {
                // The in-focus carousel and the feed header span every column on any tablet
                // orientation, not only in portrait.
                if (isTablet(holder)) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams =
                            (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                                    .getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
                InFocusItemUiModel model = (InFocusItemUiModel) item;
                onBindViewHolder((InFocusViewHolder) holder, model);
                break;
            }
            case QUOTE_ITEM: {
                QuoteItemUiModel model = (QuoteItemUiModel) item;
                onBindViewHolder((QuoteViewHolder) holder, model);
                break;
            }
            case NEWS_IN_COURSE_ITEM: {
                NewsInCourseItemUiModel model = (NewsInCourseItemUiModel) item;
                onBindViewHolder((NewsInCourseViewHolder) holder, model);
                break;
            }
            case FEED_HEADER: {
                if (isTablet(holder)) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams =
                            (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                                    .getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
                FeedHeaderUiModel model = (FeedHeaderUiModel) item;
                onBindViewHolder((FeedHeaderViewHolder) holder, model);
                break;
            }
            // Both dossier types share one bind; the position is passed so it can choose the image
            // and text handling for each type.
            case DOSSIER_ITEM:
            case DOSSIER_ITEM_ENLARGED:
                DossierPreview dossier = ((DossierPreview) item);
                onBindViewHolder((DossierViewHolder) holder, dossier, position);
                break;
        }

    }

    /**
     * Fills a dossier row. The read flag disables the title and optional content views, and the
     * image hides when there is no URI. The click listener is set again on each bind so it
     * captures the current dossier on a recycled holder.
     */
    private void onBindViewHolder(final DossierViewHolder holder, final DossierPreview dossier, int position) {
        final String imageUri;
        final String enlargedImageUri;

        // Both states are set each time because holders are recycled; mDossierContent is optional
        // and may be null.
        if (dossier.isRead()) {
            holder.mDossierText.setEnabled(false);
            if (holder.mDossierContent != null) {
                holder.mDossierContent.setEnabled(false);
            }
        } else {
            holder.mDossierText.setEnabled(true);
            if (holder.mDossierContent != null) {
                holder.mDossierContent.setEnabled(true);
            }
        }

        // The view type is computed again here; the two branches differ only in the enlarged main
        // text and its read state.
        switch (getItemViewType(position)) {
            case DOSSIER_ITEM:
                imageUri = dossier.getImageUri();
                // An empty URI hides the image view; the VISIBLE branch restores it on a recycled
                // holder.
                if (StringUtils.isEmpty(imageUri)) {
                    holder.mDossierImage.setVisibility(View.GONE);
                } else {
                    holder.mDossierImage.setVisibility(View.VISIBLE);
                    // loadImageInto fetches with Picasso's default policy, while tryLoadedCached
                    // uses NetworkPolicy.OFFLINE so only a cached copy can succeed. Both report
                    // Picasso's success or error to the DownloadImageView result callback.
                    holder.mDossierImage.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                        @Override
                        public void loadImageInto(ImageView into, final DownloadImageView.ResultCallback resultCallback) {

                            Picasso.with(holder.mDossierImage.getContext())
                                    .load(imageUri)
                                    .into(into, new Callback() {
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
                        public void tryLoadedCached(ImageView into, final DownloadImageView.ResultCallback resultCallback) {
                            Picasso.with(holder.mDossierImage.getContext())
                                    .load(imageUri)
                                    .networkPolicy(NetworkPolicy.OFFLINE)
                                    .into(into, new Callback() {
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
                holder.mDossierText.setText(dossier.getTitle());
                if (holder.mDossierContent != null) {
                    holder.mDossierContent.setText(dossier.getContent());
                }
                break;
            // Same image handling as the plain case; the URI goes in its own final local so the
            // anonymous callback can capture it.
            case DOSSIER_ITEM_ENLARGED:
                enlargedImageUri = dossier.getImageUri();
                if (StringUtils.isEmpty(enlargedImageUri)) {
                    holder.mDossierImage.setVisibility(View.GONE);
                } else {
                    holder.mDossierImage.setVisibility(View.VISIBLE);
                    holder.mDossierImage.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                        @Override
                        public void loadImageInto(ImageView into, final DownloadImageView.ResultCallback resultCallback) {

                            Picasso.with(holder.mDossierImage.getContext())
                                    .load(enlargedImageUri)
                                    .into(into, new Callback() {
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
                        public void tryLoadedCached(ImageView into, final DownloadImageView.ResultCallback resultCallback) {
                            Picasso.with(holder.mDossierImage.getContext())
                                    .load(enlargedImageUri)
                                    .networkPolicy(NetworkPolicy.OFFLINE)
                                    .into(into, new Callback() {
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
                // The enlarged holder also shows the content in mDossierTextMain and disables it
                // for read dossiers, in the same way as the shared views.
                holder.mDossierText.setText(dossier.getTitle());
                ((FirstDossierViewHolder) holder).mDossierTextMain.setText(dossier.getContent());
                if (dossier.isRead()) {
                    ((FirstDossierViewHolder) holder).mDossierTextMain.setEnabled(false);
                } else {
                    ((FirstDossierViewHolder) holder).mDossierTextMain.setEnabled(true);
                }
                break;
        }

        // Tapping anywhere in the row reports the dossier; the listener is checked at tap time,
        // not at bind time.
        holder.mWholeView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDossierClicked(dossier);
            }
        });
    }

    /**
     * Fills the feed header. The image, title and subtitle views are each shown only when their
     * value is non-empty, and are set back to VISIBLE in the other case so recycled headers show
     * again.
     */
    private void onBindViewHolder(
            final FeedHeaderViewHolder feedHeaderViewHolder,
            FeedHeaderUiModel model) {

        final String imageUrl = model.getImageUrl();
        String title = model.getTitle();
        String subtitle = model.getSubtitle();

        if (StringUtils.isEmpty(imageUrl)) {
            feedHeaderViewHolder.mImageView.setVisibility(View.GONE);
        } else {
            feedHeaderViewHolder.mImageView.setVisibility(View.VISIBLE);
            // Like the article image, both the network load and the cache-only load show the
            // multimedia placeholder until Picasso finishes.
            feedHeaderViewHolder.mImageView.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                @Override
                public void loadImageInto(ImageView into, final DownloadImageView.ResultCallback resultCallback) {

                    Picasso.with(feedHeaderViewHolder.mImageView.getContext())
                            .load(imageUrl)
                            .placeholder(R.drawable.multimedia_item_placeholder)
                            .into(into, new Callback() {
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
                public void tryLoadedCached(ImageView into, final DownloadImageView.ResultCallback resultCallback) {
                    Picasso.with(feedHeaderViewHolder.mImageView.getContext())
                            .load(imageUrl)
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.multimedia_item_placeholder)
                            .into(into, new Callback() {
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

        if (StringUtils.isEmpty(title)) {
            feedHeaderViewHolder.mTitle.setVisibility(View.GONE);
        } else {
            feedHeaderViewHolder.mTitle.setVisibility(View.VISIBLE);
            feedHeaderViewHolder.mTitle.setText(title);
        }


        if (StringUtils.isEmpty(subtitle)) {
            feedHeaderViewHolder.mDescription.setVisibility(View.GONE);
        } else {
            feedHeaderViewHolder.mDescription.setVisibility(View.VISIBLE);
            feedHeaderViewHolder.mDescription.setText(subtitle);
        }
    }

    /**
     * Chooses a view type from the model class and its position. Example with mIsThreeColumns
     * false and mFirstItemPosition 0: a special article at 0 gives FIRST_ARTICLE_ITEM_SPECIAL and
     * a plain article at 1 gives ARTICLE_ITEM; in three-column mode both would be non-first types.
     */
    @Override
    public int getItemViewType(int position) {
        BaseItemUiModel item = mItems.get(position);
        if (item instanceof ArticleItemUiModel) {
            ArticleItemUiModel articleItem = (ArticleItemUiModel) item;
            if (!articleItem.isSpecial()) {
                // The first-item layout is skipped in three-column mode, so every article there
                // uses the regular grid cell.
                if (position == mFirstItemPosition && !mIsThreeColumns) {
                    return FIRST_ARTICLE_ITEM;
                } else {
                    return ARTICLE_ITEM;
                }
            } else {
                if (position == mFirstItemPosition && !mIsThreeColumns) {
                    return FIRST_ARTICLE_ITEM_SPECIAL;
                } else {
                    return ARTICLE_ITEM_SPECIAL;
                }
            }
        } else if (item instanceof InFocusItemUiModel) {
            return IN_FOCUS_ITEM;
        } else if (item instanceof QuoteItemUiModel) {
            return QUOTE_ITEM;
        } else if (item instanceof NewsInCourseItemUiModel) {
            return NEWS_IN_COURSE_ITEM;
        } else if (item instanceof FeedHeaderUiModel) {
            return FEED_HEADER;
        } else if (item instanceof DossierPreview) {
            // Dossier enlargement depends on mEnlargeFirstItem and not on the column flag, unlike
            // articles.
            if (position == mFirstItemPosition && mEnlargeFirstItem) {
                return DOSSIER_ITEM_ENLARGED;
            } else {
                return DOSSIER_ITEM;
            }
        }
        // Reached for any model class not tested above; 0 is none of the type constants.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Shared article bind used by plain and special holders: image, background, variant badge,
     * texts, read state, comment count, tags, click handling and title placement, in that order.
     */
    private void onBindViewHolder(final ArticleViewHolder viewHolder, final ArticleItemUiModel model) {

        boolean isImageEmpty = StringUtils.isEmpty(model.getImageUri());

        // Without an image, special articles still show the container with the placeholder so the
        // special layout keeps its shape, while plain articles collapse the container.
        if (isImageEmpty) {
            if (model.isSpecial()) {
                viewHolder.mImageContainer.setVisibility(View.VISIBLE);
                viewHolder.mImageView.setVisibility(View.VISIBLE);
                // Cancels any Picasso request still pending for this recycled image view, so a
                // late result from an earlier binding can't replace the placeholder.
                Picasso.with(viewHolder.mImageView.getContext()).cancelRequest(viewHolder.mImageView.getImageView());
                viewHolder.mImageView.setImageResource(R.drawable.multimedia_item_placeholder);
            } else {
                viewHolder.mImageContainer.setVisibility(View.GONE);
                viewHolder.mImageView.setVisibility(View.GONE);
            }
        } else {
            // Picasso loads the URI with a placeholder; the cache-only variant uses
            // NetworkPolicy.OFFLINE, so it fails instead of going to the network.
            viewHolder.mImageContainer.setVisibility(View.VISIBLE);
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            viewHolder.mImageView.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                @Override
                public void loadImageInto(ImageView into, final DownloadImageView.ResultCallback resultCallback) {

                    Picasso.with(viewHolder.mImageView.getContext())
                            .load(model.getImageUri())
                            .placeholder(R.drawable.multimedia_item_placeholder)
                            .into(into, new Callback() {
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
                public void tryLoadedCached(ImageView into, final DownloadImageView.ResultCallback resultCallback) {
                    Picasso.with(viewHolder.mImageView.getContext())
                            .load(model.getImageUri())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.multimedia_item_placeholder)
                            .into(into, new Callback() {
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

        // Special rows get the special drawable through the helper that keeps the view's padding;
        // plain rows are reset to transparent.
        if (model.isSpecial()) {
            ViewUtils.setViewBackgroundWithoutResettingPadding(
                    viewHolder.itemView,
                    R.drawable.special_background);
        } else {
            viewHolder.itemView.setBackgroundResource(android.R.color.transparent);
        }

        // The type variant name wins over the layout variant name. The badge color is reset to
        // scarlet on each bind and switched to warm grey only for the dossier layout variant, so
        // recycled rows don't keep an old color.
        if (!StringUtils.isEmpty(model.getTypeVariantName())) {
            viewHolder.mVariant.setVisibility(View.VISIBLE);
            viewHolder.mVariant.setBackgroundResource(R.color.scarlet);
            viewHolder.mVariant.setText(model.getTypeVariantName());
        } else if (!StringUtils.isEmpty(model.getLayoutVariantName())) {
            viewHolder.mVariant.setVisibility(View.VISIBLE);
            viewHolder.mVariant.setBackgroundResource(R.color.scarlet);
            viewHolder.mVariant.setText(model.getLayoutVariantName());
            // The emptiness check comes first so equals is never called on an empty layout variant
            // value.
            if (!StringUtils.isEmpty(model.getLayoutVariant()) && model.getLayoutVariant().equals(
                    FeedUtils.LAYOUT_VARIANT_DOSSIER)) {
                viewHolder.mVariant.setBackgroundResource(R.color.warm_grey);
            }
        } else {
            viewHolder.mVariant.setVisibility(View.GONE);
        }

        viewHolder.mSurTitle.setText(model.getSurTitle());
        viewHolder.mTitle.setText(model.getTitle());
        if (viewHolder.mText != null) {
            viewHolder.mText.setText(model.getText());
        }

        // Read articles disable all three text views; mText is null in layouts without a summary
        // view.
        if (model.isRead()) {
            viewHolder.mSurTitle.setEnabled(false);
            viewHolder.mTitle.setEnabled(false);
            if (viewHolder.mText != null) {
                viewHolder.mText.setEnabled(false);
            }
        } else {
            viewHolder.mSurTitle.setEnabled(true);
            viewHolder.mTitle.setEnabled(true);
            if (viewHolder.mText != null) {
                viewHolder.mText.setEnabled(true);
            }
        }

        // A positive count is formatted with the default locale, so 12 is shown as "12" in that
        // locale's digits.
        if (model.getCommentsCount() > 0) {
            viewHolder.mCommentsCount.setText(
                    String.format(Locale.getDefault(), "%d", model.getCommentsCount()));
            viewHolder.mCommentsCount.setVisibility(View.VISIBLE);
            viewHolder.mCommentIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space for the count and icon, so rows with and
            // without comments stay aligned.
            viewHolder.mCommentsCount.setVisibility(View.INVISIBLE);
            viewHolder.mCommentIcon.setVisibility(View.INVISIBLE);
        }

        // mTags is looked up only on tablets and is null on phones, so tags are built only there.
        if (viewHolder.mTags != null) {
            final List<TagUiModel> tags = model.getTags();

            Context context = viewHolder.mTags.getContext();

            // One view is built for each tag with the row as parent, keeping list order, so
            // items.get(i) below belongs to tags.get(i). getTags must not return null.
            List<View> items = Stream.of(tags)
                                     .map(tag -> tag.getView(context, (ViewGroup) viewHolder.itemView))
                                     .collect(Collectors.toList());

            viewHolder.mTags.setStaticItems(items);

            // Click listeners go on after setStaticItems and match tag to view by index; each one
            // captures its own tag.
            for (int i = 0; i < tags.size(); i++) {
                final TagUiModel tag = tags.get(i);
                items.get(i).setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onTagClicked(tag);
                    }
                });
            }
        }

        // Asks for a new layout after the visibility and text changes above.
        viewHolder.itemView.requestLayout();
        viewHolder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClicked(model);
            }
        });

        // Runs last so title placement uses the surtitle text of the model just bound.
        moveTitleUpIfSurtitleIsEmpty(viewHolder, model);
    }

    /**
     * Adds the multimedia icon on top of the shared bind. An unknown or null type shows none.
     */
    private void onBindViewHolderSpecial(
            final SpecialArticleViewHolder viewHolder,
            final ArticleItemUiModel model) {

        // The shared bind runs first, so the icon logic below only adds to a fully bound article
        // row.
        onBindViewHolder(viewHolder, model);

        // Clearing the icon first keeps a recycled holder from showing the icon of its previous
        // article.
        viewHolder.mMultimediaTypeIcon.setImageDrawable(null);
        if (model.getType() != null) {
            String type = model.getType();
            if (type.equals(FeedUtils.ARTICLE_TYPE_VIDEO)) {
                viewHolder.mMultimediaTypeIcon.setImageResource(R.drawable.icn_movie);
            } else if (type.equals(FeedUtils.ARTICLE_TYPE_GALLERY)) {
                viewHolder.mMultimediaTypeIcon.setImageResource(R.drawable.icn_pictures);
            } else if (type.equals(FeedUtils.ARTICLE_TYPE_AUDIO)) {
                viewHolder.mMultimediaTypeIcon.setImageResource(R.drawable.icn_audio);
            }
        }
    }

    /**
     * Gives the carousel adapter this row's preview items, then a listener that passes article and
     * dossier taps on as spotlight callbacks.
     */
    private void onBindViewHolder(InFocusViewHolder viewHolder,
            final InFocusItemUiModel item) {
        viewHolder.mInFocusAdapter.updateItems(item.getInFocusPreviewItems());
        // A new listener is set on each bind; it checks mListener when the tap happens.
        viewHolder.mInFocusAdapter.setListener(new InFocusAdapter.Listener() {
            @Override
            public void onArticleClicked(InFocusPreviewArticleItemUiModel item) {
                if (mListener != null) {
                    mListener.onSpotlightArticleClicked(item);
                }
            }

            @Override
            public void onDossierClicked(InFocusPreviewDossierItemUiModel item) {
                if (mListener != null) {
                    mListener.onSpotlightDossierClicked(item);
                }
            }
        });

    }

    private void onBindViewHolder(QuoteViewHolder holder, final QuoteItemUiModel model) {
        holder.mQuoteText.setText(model.getText());
        holder.mAuthor.setText(model.getAuthor());
    }

    /**
     * Fills a news-in-course block. Tablets give every feed to the pager adapter; phones show at
     * most the first two feeds in two columns, each capped at three news items.
     */
    private void onBindViewHolder(NewsInCourseViewHolder viewHolder,
            final NewsInCourseItemUiModel model) {
        // The show-more button reports the whole model so the listener can open all of its feeds.
        viewHolder.mShowMoreButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onShowMoreNewsInCourseClicked(model);
            }
        });

        // Uses the same is_tablet resource as the holder constructor, so mNewsInCoursePagerAdapter
        // is non-null here on tablets and the left and right adapters are non-null on phones.
        if (isTablet(viewHolder)) {
            viewHolder.mNewsInCoursePagerAdapter.setListener(mNewsInCourseListener);
            viewHolder.mNewsInCoursePagerAdapter.updateFeeds(model.getFeeds());
        } else {
            // Example: feeds of 5 and 2 items show 3 in the left column and 2 in the right. With a
            // single feed only the left column is updated, and with none neither is.
            List<NewsInCourseFeedUiModel> feeds = model.getFeeds();
            if (feeds.size() > 0) {
                List<NewsInCourseNewsItemUiModel> news = new ArrayList<>();
                List<NewsInCourseNewsItemUiModel> modelNews =
                        feeds.get(0).getFeedItems();
                // The loop stops at three items or at the end of the feed, whichever comes first,
                // so short feeds are safe.
                for (int i = 0; i < 3 && i < modelNews.size(); i++) {
                    news.add(modelNews.get(i));
                }
                viewHolder.mLeftAdapter.updateItems(news);
                viewHolder.mLeftAdapter.setListener(mNewsInCourseListener);
                viewHolder.mLeftTitle.setText(feeds.get(0).getTitle());
            }

            // The second feed goes to the right-hand column with the same three-item cap.
            if (feeds.size() > 1) {
                List<NewsInCourseNewsItemUiModel> news = new ArrayList<>();
                List<NewsInCourseNewsItemUiModel> modelNews =
                        feeds.get(1).getFeedItems();
                for (int i = 0; i < 3 && i < modelNews.size(); i++) {
                    news.add(modelNews.get(i));
                }
                viewHolder.mRightAdapter.updateItems(news);
                viewHolder.mRightAdapter.setListener(mNewsInCourseListener);
                viewHolder.mRightTitle.setText(feeds.get(1).getTitle());
            }
        }
    }

    /**
     * True only when the is_tablet resource is set and the current configuration is portrait; read
     * on every call, so it follows rotation.
     */
    private boolean isTabletPortrait(ViewHolder holder) {
        Context context = holder.itemView.getContext();
        final boolean isTablet = context.getResources()
                .getBoolean(R.bool.is_tablet);
        final boolean isPortrait = context.getResources().getConfiguration().orientation ==
                                   Configuration.ORIENTATION_PORTRAIT;

        return isTablet && isPortrait;
    }

    /**
     * Reads the same is_tablet resource that the holders use to choose their widgets.
     */
    private boolean isTablet(ViewHolder holder) {
        Context context = holder.itemView.getContext();
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Puts the title where the surtitle would be when the surtitle is empty, and below the
     * surtitle otherwise. Params are rewritten on every bind because recycled holders keep the
     * rules from their last article.
     */
    private void moveTitleUpIfSurtitleIsEmpty(ArticleViewHolder holder, ArticleItemUiModel model) {
        RelativeLayout.LayoutParams surTitleParam =
                (RelativeLayout.LayoutParams) holder.mSurTitle.getLayoutParams();
        RelativeLayout.LayoutParams titleParam =
                (RelativeLayout.LayoutParams) holder.mTitle.getLayoutParams();

        int[] surTitleRules = surTitleParam.getRules();

        // The rules array holds, for each verb, -1 (RelativeLayout.TRUE) for a boolean rule that
        // is set, or the anchor view id for a relative rule, and 0 when the rule is not set.
        int alignParentTop = surTitleRules[RelativeLayout.ALIGN_PARENT_TOP];
        int belowRule = surTitleRules[RelativeLayout.BELOW];

        // True when the surtitle is pinned to the parent's top.
        boolean isLastRuleAlignParentTop = (alignParentTop == -1) ? true : false;

        // The surtitle is made INVISIBLE rather than GONE, so it keeps its anchor role while the
        // title takes its slot.
        if (StringUtils.isEmpty(model.getSurTitle())) {
            holder.mSurTitle.setVisibility(View.INVISIBLE);
            // Example: a surtitle with ALIGN_PARENT_TOP gives the title ALIGN_PARENT_TOP and drops
            // BELOW; a surtitle below view X places the title below X, replacing its BELOW entry
            // for the surtitle.
            if (isLastRuleAlignParentTop) {
                titleParam.removeRule(RelativeLayout.BELOW);
                titleParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else if (belowRule != 0) {
                titleParam.addRule(RelativeLayout.BELOW, belowRule);
            }
        } else {
            holder.mSurTitle.setVisibility(View.VISIBLE);
            // With a visible surtitle, any parent-top pin copied onto the title earlier is removed
            // before the title is anchored below the surtitle.
            if (isLastRuleAlignParentTop) {
                titleParam.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            titleParam.addRule(RelativeLayout.BELOW, holder.mSurTitle.getId());
        }

        // Setting the params again applies the changed rules to the title.
        holder.mTitle.setLayoutParams(titleParam);
    }

    /**
     * Callbacks for every tap this adapter handles, including those forwarded from the in-focus
     * and news-in-course adapters.
     */
    interface Listener {
        void onItemClicked(ArticleItemUiModel item);

        void onSpotlightArticleClicked(InFocusPreviewArticleItemUiModel item);

        void onSpotlightDossierClicked(InFocusPreviewDossierItemUiModel item);

        void onNewsItemClicked(NewsInCourseNewsItemUiModel item);

        void onShowMoreNewsInCourseClicked(NewsInCourseItemUiModel item);

        void onTagClicked(TagUiModel tag);

        void onDossierClicked(DossierPreview dossier);
    }

    /**
     * Holds the article row views. mText and mTags may be null depending on layout and device, and
     * the bind checks both.
     */
    private static class ArticleViewHolder extends ViewHolder {
        TextView mSurTitle;
        TextView mTitle;
        TextView mVariant;
        TextView mText;
        DownloadImageView mImageView;
        TextView mCommentsCount;
        ImageView mCommentIcon;
        FrameLayout mImageContainer;
        TaglikeListView mTags;

        ArticleViewHolder(View itemView) {
            super(itemView);
            mVariant = (TextView) itemView.findViewById(R.id.article_item_variant_view);
            mImageContainer =
                    (FrameLayout) itemView.findViewById(R.id.article_item_image_container);
            mImageView = (DownloadImageView) itemView.findViewById(R.id.article_item_image);
            mSurTitle = (TextView) itemView.findViewById(R.id.article_item_surtitle);
            mTitle = (TextView) itemView.findViewById(R.id.article_item_title);
            mText = (TextView) itemView.findViewById(R.id.article_item_summary);
            mCommentsCount = (TextView) itemView.findViewById(R.id.article_item_comments_count);
            mCommentIcon =
                    (ImageView) itemView.findViewById(R.id.article_item_comments_count_icon);
            // Tags are looked up only on tablets, so mTags stays null on phones even if the layout
            // has the view.
            if (itemView.getContext().getResources().getBoolean(R.bool.is_tablet)) {
                mTags = (TaglikeListView) itemView.findViewById(R.id.article_item_tags);
            }
        }
    }

    /**
     * Adds the multimedia type icon used by special rows; onBindViewHolderSpecial clears and sets
     * it.
     */
    private static class SpecialArticleViewHolder extends ArticleViewHolder {
        ImageView mMultimediaTypeIcon;

        SpecialArticleViewHolder(View itemView) {
            super(itemView);
            mMultimediaTypeIcon =
                    (ImageView) itemView.findViewById(R.id.article_item_multimedia_icon);
        }
    }

    /**
     * Creates the horizontal carousel once per holder: its adapter, layout manager and decoration.
     * Adding the decoration here rather than in bind keeps padding from stacking on reuse.
     */
    private static class InFocusViewHolder extends ViewHolder {
        RecyclerView mInFocusRecycler;
        InFocusAdapter mInFocusAdapter;

        InFocusViewHolder(View itemView) {
            super(itemView);
            mInFocusRecycler =
                    (RecyclerView) itemView.findViewById(R.id.in_focus_item_recycler);
            mInFocusAdapter = new InFocusAdapter(itemView.getContext());
            mInFocusRecycler.setAdapter(mInFocusAdapter);
            mInFocusRecycler.setLayoutManager(
                    new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL,
                            false));
            // The dimension is cast from float to int pixels for the decoration's spacing.
            int paddingPx =
                    (int) itemView.getResources()
                            .getDimension(R.dimen.in_focus_preview_items_padding);
            mInFocusRecycler.addItemDecoration(new InFocusItemDecoration(paddingPx));
        }
    }

    private static class QuoteViewHolder extends ViewHolder {
        TextView mQuoteText;
        TextView mAuthor;

        QuoteViewHolder(View itemView) {
            super(itemView);
            mQuoteText = (TextView) itemView.findViewById(R.id.quote_item_text);
            mAuthor = (TextView) itemView.findViewById(R.id.quote_item_author);
        }
    }

    /**
     * Fills either the tablet widgets (pager and tabs) or the phone widgets (two columns and their
     * titles), never both; the fields of the other mode stay null.
     */
    private static class NewsInCourseViewHolder extends ViewHolder {
        Button mShowMoreButton;

        NewsInCoursePagerAdapter mNewsInCoursePagerAdapter;
        NewsInCourseItemsAdapter mLeftAdapter;
        NewsInCourseItemsAdapter mRightAdapter;
        TextView mLeftTitle;
        TextView mRightTitle;

        NewsInCourseViewHolder(View itemView, boolean isTablet) {
            super(itemView);
            mShowMoreButton =
                    (Button) itemView.findViewById(R.id.news_in_course_show_all_button);

            // On tablets the pager adapter starts empty and is filled on bind through updateFeeds;
            // the TabLayout takes its tabs from the pager.
            if (isTablet) {
                ViewPager viewPager = (ViewPager) itemView.findViewById(R.id.news_in_course_view_pager);
                mNewsInCoursePagerAdapter = new NewsInCoursePagerAdapter(itemView.getContext(), new ArrayList<>(), false);
                viewPager.setAdapter(mNewsInCoursePagerAdapter);
                TabLayout tabLayout = (TabLayout) itemView.findViewById(R.id.news_in_course_tab_layout);
                tabLayout.setupWithViewPager(viewPager);
            } else {
                // On phones each column is a vertical list with its own adapter, filled on bind
                // from the first and second feed.
                final RecyclerView rvLeft = (RecyclerView) itemView.findViewById(
                        R.id.news_in_course_swiss_recycler);
                mLeftTitle = (TextView) itemView.findViewById(R.id.news_in_course_first_tab_title);
                final RecyclerView rvRight = (RecyclerView) itemView.findViewById(
                        R.id.news_in_course_international_recycler);
                mRightTitle = (TextView) itemView.findViewById(R.id.news_in_course_second_tab_title);

                mLeftAdapter = new NewsInCourseItemsAdapter(false);
                mRightAdapter = new NewsInCourseItemsAdapter(false);

                rvLeft.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
                rvRight.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

                rvLeft.setAdapter(mLeftAdapter);
                rvRight.setAdapter(mRightAdapter);
            }
        }
    }

    /**
     * Holds the header image, title and description, each hidden on bind when its value is empty.
     */
    private static class FeedHeaderViewHolder extends ViewHolder {
        DownloadImageView mImageView;
        TextView mTitle;
        TextView mDescription;

        FeedHeaderViewHolder(View view) {
            super(view);
            mImageView = (DownloadImageView) view.findViewById(R.id.item_feed_header_image);
            mTitle = (TextView) view.findViewById(R.id.item_feed_header_title);
            mDescription = (TextView) view.findViewById(R.id.item_feed_header_description);
        }
    }

    /**
     * Common base type for every row holder, so the adapter can be typed on it; the dossier
     * holders used here are cast to and from this type.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
