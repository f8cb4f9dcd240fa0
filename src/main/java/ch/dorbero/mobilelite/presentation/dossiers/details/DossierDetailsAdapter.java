/*
 * Backs the dossier details list with one flat list holding three kinds of rows: a header title,
 * an article teaser and a button. getItemViewType maps each model's runtime class to a view type
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts both the
 * holder and the item back to that type before handing them to a private overload. The adapter
 * owns its item list, which updateItems replaces as a whole, after which every row is rebound.
 * Taps on tags, articles and buttons are passed to the Listener given through setListener, which
 * DossierDetailsFragment forwards to its presenter.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.BaseDossierDetialItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.ButtonItemUiModel;
import ch.dorbero.mobilelite.presentation.dossiers.details.model.HeaderItemUiModel;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.ixlemex.android.widget.taglike.TaglikeListView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DossierDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants: getItemViewType returns one of these, or 0 for any other model class,
     * and both onCreateViewHolder and onBindViewHolder switch on them.
     */
    private static final int HEADER_TYPE = 1;
    private static final int ARTICLE_TYPE = 2;
    public static final int BUTTON_TYPE = 3;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Adapter-owned list: updateItems copies the caller's elements into it, so later structural
     * changes to the caller's list do not alter the rows until the next update.
     */
    private List<BaseDossierDetialItemUiModel> mItems;

    private Listener mListener;

    public DossierDetailsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mItems = new ArrayList<>();
    }

    /**
     * Clears and then copies, so an empty list empties the screen; items must not be null because
     * addAll throws on null. notifyDataSetChanged rebinds every visible row, because no per-item
     * difference is computed.
     */
    public void updateItems(List<BaseDossierDetialItemUiModel> items) {
        mItems.clear();
        mItems.addAll(items);

        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER_TYPE:
                View headerView = mLayoutInflater.inflate(R.layout.item_dossier_details_header, parent, false);
                return new HeaderViewHolder(headerView);
            case ARTICLE_TYPE:
                View articleView = mLayoutInflater.inflate(R.layout.item_dossier_details_article, parent, false);
                return new ArticleViewHolder(articleView);
            case BUTTON_TYPE:
                View buttonView = mLayoutInflater.inflate(R.layout.item_dossier_details_button, parent, false);
                return new ButtonViewHolder(buttonView);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemViewType was called for this same position, so the casts below match as long as
        // mItems only changes through updateItems, which notifies the RecyclerView.
        BaseDossierDetialItemUiModel item = mItems.get(position);

        switch (holder.getItemViewType()) {
            case HEADER_TYPE:
                // On tablets other than a 7-inch device held upright, the fragment uses a
                // two-column StaggeredGridLayoutManager, so the header is made full-span across
                // both columns. For example, a tablet that is not 7-inch, in portrait, is
                // full-span, while a 7-inch one in portrait gets a linear list and skips this. The
                // cast only holds because this condition matches the one in
                // DossierDetailsFragment.onViewCreated.
                if (mContext.getResources().getBoolean(R.bool.is_tablet)
                        && !(mContext.getResources().getBoolean(R.bool.is_7_inches) && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
                onBindViewHolder((HeaderViewHolder) holder, (HeaderItemUiModel) item);
                break;
            case ARTICLE_TYPE:
                onBindViewHolder((ArticleViewHolder) holder, (ArticleItemUiModel) item);
                break;
            case BUTTON_TYPE:
                // Button rows span both columns in the same way; article rows are never made
                // full-span, so they fill the two columns side by side.
                if (mContext.getResources().getBoolean(R.bool.is_tablet)
                        && !(mContext.getResources().getBoolean(R.bool.is_7_inches) && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
                onBindViewHolder((ButtonViewHolder) holder, (ButtonItemUiModel) item);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        BaseDossierDetialItemUiModel item = mItems.get(position);

        if (item instanceof HeaderItemUiModel) {
            return HEADER_TYPE;
        } else if (item instanceof ArticleItemUiModel) {
            return ARTICLE_TYPE;
        } else if (item instanceof ButtonItemUiModel) {
            return BUTTON_TYPE;
        }

        return 0;
    }

    private void onBindViewHolder(final HeaderViewHolder viewHolder, HeaderItemUiModel item) {
        viewHolder.mTitle.setText(item.getTitle());
    }

    /**
     * Rows are recycled, so every branch below sets each view's visibility, background, text and
     * listener explicitly; otherwise state from the previously bound item would remain.
     */
    private void onBindViewHolder(final ArticleViewHolder viewHolder, final ArticleItemUiModel item) {
        // With no image URI, the whole image container is hidden. Otherwise the DownloadImageView
        // gets a callback offering two ways to fill the view, and each passes Picasso's success or
        // error on to the given ResultCallback.
        if (StringUtils.isEmpty(item.getImageUri())) {
            viewHolder.mImageContainer.setVisibility(View.GONE);
        } else {
            viewHolder.mImageContainer.setVisibility(View.VISIBLE);
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            viewHolder.mImageView.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                @Override
                public void loadImageInto(ImageView imageView, final DownloadImageView.ResultCallback resultCallback) {
                    // Normal load, which may use the network, showing the placeholder drawable
                    // until the image arrives.
                    Picasso.with(mContext)
                            .load(item.getImageUri())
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

                @Override
                public void tryLoadedCached(ImageView imageView, final DownloadImageView.ResultCallback resultCallback) {
                    // NetworkPolicy.OFFLINE limits Picasso to its caches, so this attempt reports
                    // an error instead of fetching when the image is not cached.
                    Picasso.with(mContext)
                            .load(item.getImageUri())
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

        // Special items get a grey background and a visible multimedia icon chosen by type. The
        // else branch resets both, so a recycled row does not keep them.
        if (item.isSpecial()) {
            viewHolder.itemView.setBackgroundResource(R.color.white_grey);
            viewHolder.mMultimediaIcon.setVisibility(View.VISIBLE);
            onBindViewHolderSpecial(viewHolder, item);
        } else {
            viewHolder.itemView.setBackgroundResource(android.R.color.transparent);
            viewHolder.mMultimediaIcon.setVisibility(View.GONE);
        }

        // The type variant name takes precedence over the layout variant name. Scarlet is set
        // first in both branches and is then overridden to warm grey only when the layout variant
        // equals FeedUtils.LAYOUT_VARIANT_DOSSIER. For example, with an empty type variant name, a
        // layout name present and the dossier layout variant, the label shows the layout name on
        // warm grey.
        if (!StringUtils.isEmpty(item.getTypeVariantName())) {
            viewHolder.mVariant.setVisibility(View.VISIBLE);
            viewHolder.mVariant.setBackgroundResource(R.color.scarlet);
            viewHolder.mVariant.setText(item.getTypeVariantName());
        } else if (!StringUtils.isEmpty(item.getLayoutVariantName())) {
            viewHolder.mVariant.setVisibility(View.VISIBLE);
            viewHolder.mVariant.setBackgroundResource(R.color.scarlet);
            viewHolder.mVariant.setText(item.getLayoutVariantName());

            if (!StringUtils.isEmpty(item.getLayoutVariant()) && item.getLayoutVariant().equals(FeedUtils.LAYOUT_VARIANT_DOSSIER)) {
                viewHolder.mVariant.setBackgroundResource(R.color.warm_grey);
            }
        } else {
            viewHolder.mVariant.setVisibility(View.GONE);
        }

        viewHolder.mTitle.setText(item.getTitle());
        viewHolder.mText.setText(item.getText());

        // Read articles get a disabled title and text. Both states are set explicitly, so a
        // recycled row is reset.
        if (item.isRead()) {
            viewHolder.mTitle.setEnabled(false);
            viewHolder.mText.setEnabled(false);
        } else {
            viewHolder.mTitle.setEnabled(true);
            viewHolder.mText.setEnabled(true);
        }

        // mTags exists only when the inflated layout contains the tag view, hence the null check.
        // A null tag list clears tags left from a recycled row, and each tag view is built fresh
        // and captures its own TagUiModel for the click.
        if (viewHolder.mTags != null && item.getTags() != null) {
            List<View> objects = new ArrayList<>();
            for (final TagUiModel tag : item.getTags()) {
                View view = tag.getView(mContext, viewHolder.mTags);
                view.setOnClickListener(view1 -> {
                    if (mListener != null) {
                        mListener.onTagClicked(tag);
                    }
                });
                objects.add(view);
            }
            viewHolder.mTags.setStaticItems(objects);
        } else if (viewHolder.mTags != null) {
            viewHolder.mTags.setStaticItems(new ArrayList<View>());
        }

        // The click listener is replaced on every bind, so it always refers to the item currently
        // shown.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClicked(item);
            }
        });

        moveTitleUpIfSurtitleIsEmpty(viewHolder, item);
    }

    /**
     * Only video, gallery and audio types set an icon. Any other type shows none.
     */
    private void onBindViewHolderSpecial(ArticleViewHolder viewHolder, ArticleItemUiModel item) {
        // The icon is cleared first, so a null or unrecognised type shows nothing rather than the
        // icon of the row this view was previously bound to.
        viewHolder.mMultimediaIcon.setImageDrawable(null);
        if (item.getType() != null) {
            String type = item.getType();

            if (type.equals(FeedUtils.ARTICLE_TYPE_VIDEO)) {
                viewHolder.mMultimediaIcon.setImageResource(R.drawable.icn_movie);
            } else if (type.equals(FeedUtils.ARTICLE_TYPE_GALLERY)) {
                viewHolder.mMultimediaIcon.setImageResource(R.drawable.icn_pictures);
            } else if (type.equals(FeedUtils.ARTICLE_TYPE_AUDIO)) {
                viewHolder.mMultimediaIcon.setImageResource(R.drawable.icn_audio);
            }
        }
    }

    /**
     * The position is read at tap time via getAdapterPosition instead of being captured at bind,
     * so the group id comes from whichever item occupies the row when it is tapped.
     * RecyclerView.NO_POSITION, reported for instance when the item was removed, makes the tap do
     * nothing.
     */
    private void onBindViewHolder(final ButtonViewHolder viewHolder, ButtonItemUiModel item) {
        viewHolder.mButton.setOnClickListener(view -> {
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                mListener.onGroupBtnClicked(mItems.get(position).getGroupId());
            }
        });
        viewHolder.mButton.setText(item.getText());
    }

    /**
     * Repositions the text according to the title's RelativeLayout rules. When the title is empty,
     * the title is made INVISIBLE and the text takes its place: at the parent's top if the title
     * is top-aligned, otherwise below the title's own anchor. When a title exists, the text goes
     * below it, and any ALIGN_PARENT_TOP added by an earlier empty-title bind is removed.
     */
    private void moveTitleUpIfSurtitleIsEmpty(ArticleViewHolder viewHolder, ArticleItemUiModel item) {
        RelativeLayout.LayoutParams titleLP = (RelativeLayout.LayoutParams) viewHolder.mTitle.getLayoutParams();
        RelativeLayout.LayoutParams textLP = (RelativeLayout.LayoutParams) viewHolder.mText.getLayoutParams();

        // getRules is indexed by verb. ALIGN_PARENT_TOP holds RelativeLayout.TRUE when set, and
        // BELOW holds the anchor view id, with 0 meaning no anchor.
        int[] rules = titleLP.getRules();
        boolean isTitleAlignedToTop = rules[RelativeLayout.ALIGN_PARENT_TOP] == RelativeLayout.TRUE;
        int aboveViewId = rules[RelativeLayout.BELOW];

        if (StringUtils.isEmpty(item.getTitle())) {
            viewHolder.mTitle.setVisibility(View.INVISIBLE);
            if (isTitleAlignedToTop) {
                textLP.removeRule(RelativeLayout.BELOW);
                textLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else if (aboveViewId != 0) {
                textLP.addRule(RelativeLayout.BELOW, aboveViewId);
            }
        } else {
            viewHolder.mTitle.setVisibility(View.VISIBLE);
            if (isTitleAlignedToTop) {
                textLP.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            textLP.addRule(RelativeLayout.BELOW, viewHolder.mTitle.getId());
        }

        // Setting the params again requests a new layout, so the rule changes made above take
        // effect.
        viewHolder.mText.setLayoutParams(textLP);
    }

    /**
     * Common base for the three holders; it adds nothing to RecyclerView.ViewHolder.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class HeaderViewHolder extends ViewHolder {

        protected TextView mTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.dossier_details_header);
        }
    }

    /**
     * Views are looked up once per inflated row and reused on every later bind of that row.
     */
    private class ArticleViewHolder extends ViewHolder {

        protected ImageView mMultimediaIcon;
        protected TextView mVariant;
        protected FrameLayout mImageContainer;
        protected DownloadImageView mImageView;
        protected TextView mTitle;
        protected TextView mText;
        protected TaglikeListView mTags;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            mMultimediaIcon = (ImageView) itemView.findViewById(R.id.dossier_details_article_item_multimedia_icon);
            mVariant = (TextView) itemView.findViewById(R.id.dossier_details_article_item_variant_view);
            mImageContainer = (FrameLayout) itemView.findViewById(R.id.dossier_details_article_image_container);
            mImageView = (DownloadImageView) itemView.findViewById(R.id.dossier_details_article_image);
            mTitle = (TextView) itemView.findViewById(R.id.dossier_details_article_title);
            mText = (TextView) itemView.findViewById(R.id.dossier_details_article_text);

            // The tag view is optional in the layout, so mTags stays null when it is missing, and
            // onBindViewHolder checks for that.
            View tags = itemView.findViewById(R.id.dossier_details_article_tags);
            if (tags != null) {
                mTags = (TaglikeListView) tags;
            }
        }
    }

    private class ButtonViewHolder extends ViewHolder {

        protected TextView mButton;

        public ButtonViewHolder(View itemView) {
            super(itemView);
            mButton = (TextView) itemView.findViewById(R.id.dossier_details_more_articles_button);
        }
    }

    /**
     * Callbacks for user actions on rows, implemented in DossierDetailsFragment, which passes each
     * one to its presenter.
     */
    interface Listener {
        void onTagClicked(TagUiModel tag);

        void onGroupBtnClicked(Long groupId);

        void onItemClicked(ArticleItemUiModel item);
    }
}
