/*
 * Feeds a RecyclerView with article rows held in a sorted list of ArticleItemUiModel, choosing
 * between a plain row and a special row by each model's isSpecial flag. New data arrives through
 * updateItems, which hands the whole list to the sorted list. getItemViewType, onCreateViewHolder
 * and onBindViewHolder must agree on the same two view-type constants so that the holder casts
 * succeed. Binding fills the image, variant label, read state, texts, comment count, optional tags
 * and click handling, and special rows run that same binding before adding a multimedia icon. Tag
 * and row taps go to the event listener passed in at construction.
 */
package ch.dorbero.mobilelite.presentation.articles.details;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.BaseItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixlemex.android.utils.BetterSortedList;
import com.ixlemex.android.widget.taglike.TaglikeListView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

class ArticlesAdapter extends RecyclerView.Adapter<ArticlesAdapter.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType. Any other value would make onCreateViewHolder
     * return null, so both switches must list exactly these constants.
     */
    private static final int ARTICLE_ITEM = 1;
    private static final int ARTICLE_ITEM_SPECIAL = 7;

    /**
     * Every position lookup in this class goes through this list, which is created with a callback
     * built around this adapter.
     */
    private BetterSortedList<ArticleItemUiModel> mItems;
    /**
     * May be null. Every click handler checks it before calling, so with a null listener taps do
     * nothing.
     */
    private ArticleDetailsContract.EventListener mListener;

    ArticlesAdapter(ArticleDetailsContract.EventListener listener) {
        mItems = new BetterSortedList<>(ArticleItemUiModel.class, new BetterSortedList.BetterCallback(this));
        mListener = listener;
    }

    /**
     * Replaces the shown contents with the given list in one call, and the sorted list decides how
     * additions, removals and moves are applied.
     */
    void updateItems(List<ArticleItemUiModel> items) {
        mItems.updateAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;

        // getItemViewType only returns 1 or 7, so viewHolder stays null only for a type this
        // adapter never produces.
        switch (viewType) {
            case ARTICLE_ITEM:
                View articleItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_special, parent, false);
                viewHolder = new ArticleViewHolder(articleItem);
                break;

            case ARTICLE_ITEM_SPECIAL:
                View specialArticleItem =
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_special, parent, false);
                // The special holder subclasses the plain one, so it carries all the common views
                // plus the multimedia icon.
                viewHolder = new SpecialArticleViewHolder(specialArticleItem);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Recomputes the type from the model at this position, which gives the same type the
        // holder was created with, so the casts below hold.
        int viewType = getItemViewType(position);
        BaseItemUiModel item = mItems.get(position);

        switch (viewType) {
            case ARTICLE_ITEM:
                onBindViewHolder((ArticleViewHolder) viewHolder, (ArticleItemUiModel) item);
                break;

            case ARTICLE_ITEM_SPECIAL:
                onBindViewHolderSpecial((SpecialArticleViewHolder) viewHolder, (ArticleItemUiModel) item);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        ArticleItemUiModel articleUiModel = mItems.get(position);

        // Example: a model whose isSpecial() is true gets type 7 and a SpecialArticleViewHolder,
        // while a false one gets type 1.
        if (!articleUiModel.isSpecial()) {
            return ARTICLE_ITEM;
        } else {
            return ARTICLE_ITEM_SPECIAL;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Shared binding for both row kinds. Because holders are recycled, each branch sets every
     * view's visibility, enabled state, text or background, so nothing carries over from the item
     * shown before.
     */
    private void onBindViewHolder(final ArticleViewHolder viewHolder, final ArticleItemUiModel model) {
        if (StringUtils.isEmpty(model.getImageUri())) {
            // With no image URI, a plain row drops the image area entirely, while a special row
            // keeps it and shows the placeholder drawable.
            if (!model.isSpecial()) {
                viewHolder.mImageContainer.setVisibility(View.GONE);
                viewHolder.mImageView.setVisibility(View.GONE);
            } else {
                viewHolder.mImageContainer.setVisibility(View.VISIBLE);
                viewHolder.mImageView.setVisibility(View.VISIBLE);
                // Cancels any Picasso request still pending for this recycled image view, so a
                // late download for a previous item cannot replace the placeholder.
                Picasso.with(viewHolder.mImageView.getContext()).cancelRequest(viewHolder.mImageView.getImageView());
                viewHolder.mImageView.setImageResource(R.drawable.multimedia_item_placeholder);
            }
        } else {
            viewHolder.mImageContainer.setVisibility(View.VISIBLE);
            viewHolder.mImageView.setVisibility(View.VISIBLE);

            // The view gets two loaders instead of a direct load: one that may use the network,
            // and one limited to Picasso's cache through NetworkPolicy.OFFLINE. DownloadImageView
            // decides which one runs and when, and both forward Picasso's success or error to the
            // given result callback.
            viewHolder.mImageView.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                @Override
                public void loadImageInto(ImageView imageView, final DownloadImageView.ResultCallback resultCallback) {
                    Picasso.with(viewHolder.mImageView.getContext()).load(model.getImageUri())
                            .placeholder(R.drawable.multimedia_item_placeholder).into(imageView, new Callback() {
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
                public void tryLoadedCached(ImageView imageView, final DownloadImageView.ResultCallback resultCallback) {
                    Picasso.with(viewHolder.mImageView.getContext()).load(model.getImageUri())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.multimedia_item_placeholder)
                            .into(imageView, new Callback() {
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

        // Special rows get a grey background and all others a transparent one, overwriting
        // whatever the recycled view held.
        if (model.isSpecial()) {
            viewHolder.itemView.setBackgroundResource(R.color.white_grey);
        } else {
            viewHolder.itemView.setBackgroundResource(android.R.color.transparent);
        }

        // The type variant name takes precedence. The layout variant name is shown only when the
        // type variant name is empty, and the label is hidden when both are empty.
        if (!StringUtils.isEmpty(model.getTypeVariantName())) {
            viewHolder.mVariant.setVisibility(View.VISIBLE);
            // Reset to scarlet on every bind because a dossier row shown earlier in this holder
            // may have left it warm grey.
            viewHolder.mVariant.setBackgroundResource(R.color.scarlet);
            viewHolder.mVariant.setText(model.getTypeVariantName());
        } else if (!StringUtils.isEmpty(model.getLayoutVariantName())) {
            viewHolder.mVariant.setVisibility(View.VISIBLE);
            viewHolder.mVariant.setBackgroundResource(R.color.scarlet);
            viewHolder.mVariant.setText(model.getLayoutVariantName());

            // Example: a model with an empty type variant name, a set layout variant name and a
            // layout variant equal to FeedUtils.LAYOUT_VARIANT_DOSSIER gets its label on warm
            // grey, while any other layout variant stays scarlet.
            if(!StringUtils.isEmpty(model.getLayoutVariant()) &&
                    model.getLayoutVariant().equals(FeedUtils.LAYOUT_VARIANT_DOSSIER)) {
                viewHolder.mVariant.setBackgroundResource(R.color.warm_grey);
            }
        } else {
            viewHolder.mVariant.setVisibility(View.GONE);
        }

        // Read articles show surtitle, title and summary in their disabled state, and unread ones
        // are re-enabled because the holder may have shown a read item before.
        if (model.isRead()) {
            viewHolder.mSurTitle.setEnabled(false);
            viewHolder.mTitle.setEnabled(false);
            // The summary view may be missing from the inflated layout, hence the null checks on
            // mText.
            if (viewHolder.mText != null)
                viewHolder.mText.setEnabled(false);
        } else {
            viewHolder.mSurTitle.setEnabled(true);
            viewHolder.mTitle.setEnabled(true);
            if (viewHolder.mText != null)
                viewHolder.mText.setEnabled(true);
        }

        viewHolder.mSurTitle.setText(model.getSurTitle());
        viewHolder.mTitle.setText(model.getTitle());

        if (viewHolder.mText != null)
            viewHolder.mText.setText(model.getText());

        // Example: 12 comments shows "12", formatted with the default locale, along with the icon.
        // A count of 0 hides both with INVISIBLE, which keeps their space in the layout.
        if (model.getCommentsCount() > 0) {
            viewHolder.mCommentsCount.setText(String.format(Locale.getDefault(),
                    "%d", model.getCommentsCount()));
            viewHolder.mCommentsCount.setVisibility(View.VISIBLE);
            viewHolder.mCommentIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCommentsCount.setVisibility(View.INVISIBLE);
            viewHolder.mCommentIcon.setVisibility(View.INVISIBLE);
        }

        // mTags is only looked up on tablets, so on other devices the whole tag block is skipped.
        if (viewHolder.mTags != null) {
            List<TagUiModel> tagItems = model.getTags();

            // Views are created in the same order as tagItems, so index i in tagViews belongs to
            // tagItems.get(i) in the loop below.
            List<View> tagViews = Stream.of(tagItems)
                    .map(tag -> tag.getView(viewHolder.mTags.getContext(), (ViewGroup) viewHolder.itemView))
                    .collect(Collectors.toList());

            viewHolder.mTags.setStaticItems(tagViews);

            for (int i = 0; i < tagItems.size(); i++) {
                // Copied into a final local so each click lambda captures its own tag rather than
                // the loop variable.
                final TagUiModel tagItem = tagItems.get(i);
                tagViews.get(i).setOnClickListener(v -> {
                    if (mListener != null)
                        mListener.onTagClicked(tagItem);
                });
            }
        }

        // Set again on each bind so a recycled row reports the model it currently shows.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemClicked(model);
        });
    }

    /**
     * Runs the common binding first, then sets the multimedia icon. A null type, or a type other
     * than video, gallery or audio, shows none.
     */
    private void onBindViewHolderSpecial(SpecialArticleViewHolder viewHolder, ArticleItemUiModel model) {
        onBindViewHolder(viewHolder, model);

        // Cleared first so a recycled special row whose new type has no icon does not keep the
        // previous item's icon.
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
     * Common base so the adapter can be typed on one holder class while creating either subtype.
     */
    abstract static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Looks up its views once at creation. mTags stays null when the device is not a tablet.
     */
    private static class ArticleViewHolder extends ViewHolder {

        TextView mVariant;
        FrameLayout mImageContainer;
        DownloadImageView mImageView;
        TextView mSurTitle;
        TextView mTitle;
        TextView mText;
        TextView mCommentsCount;
        ImageView mCommentIcon;
        TaglikeListView mTags;

        ArticleViewHolder(View itemView) {
            super(itemView);

            mVariant = (TextView) itemView.findViewById(R.id.article_item_variant_view);
            mImageContainer = (FrameLayout) itemView.findViewById(R.id.article_item_image_container);
            mImageView = (DownloadImageView) itemView.findViewById(R.id.article_item_image);
            mSurTitle = (TextView) itemView.findViewById(R.id.article_item_surtitle);
            mTitle = (TextView) itemView.findViewById(R.id.article_item_title);
            mText = (TextView) itemView.findViewById(R.id.article_item_summary);
            mCommentsCount = (TextView) itemView.findViewById(R.id.article_item_comments_count);
            mCommentIcon = (ImageView) itemView.findViewById(R.id.article_item_comments_count_icon);

            // The is_tablet boolean resource decides whether this row has tag views at all.
            if (itemView.getContext().getResources().getBoolean(R.bool.is_tablet)) {
                mTags = (TaglikeListView) itemView.findViewById(R.id.article_item_tags);
            }
        }

    }

    /**
     * Adds only the multimedia icon view on top of the common ones.
     */
    private static class SpecialArticleViewHolder extends ArticleViewHolder {

        ImageView mMultimediaTypeIcon;

        SpecialArticleViewHolder(View itemView) {
            super(itemView);

            mMultimediaTypeIcon = (ImageView) itemView.findViewById(R.id.article_item_multimedia_icon);
        }

    }

}
