/*
 * Shows search results as article cards in a RecyclerView and sends taps on a card or on one of
 * its tags to a Listener. It keeps its own list of items: updateItems replaces the list, addItems
 * appends to it, and both redraw the whole data set. Every row uses one layout, picked once when
 * the adapter is built. Each bind sets the image, background, multimedia icon, variant label,
 * texts, comment count and tablet-only tags. It then moves the title to fill the surtitle's place
 * when the surtitle is empty. Because holders are recycled, every visual property that one branch
 * sets is reset in the other branch.
 */
package ch.dorbero.mobilelite.presentation.search;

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
import ch.dorbero.mobilelite.presentation.articles.model.ArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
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

public class SearchResultsAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list and copies elements into it, so the lists passed to updateItems
     * and addItems are not kept.
     */
    private List<ArticleItemUiModel> mItems = new ArrayList<>();
    private Listener mListener;
    /**
     * Fixed at construction; it selects the vertical layout when true. The no-argument
     * constructor, which SearchResultsFragment uses, leaves it false.
     */
    private boolean mIsThreeColumns = false;

    SearchResultsAdapter() {
        this(false);
    }

    SearchResultsAdapter(boolean isThreeColumns){
        mIsThreeColumns = isThreeColumns;
    }

    /**
     * Passing null throws NullPointerException from addAll, after clear has already emptied the
     * list. notifyDataSetChanged rebinds every visible row.
     */
    void updateItems(List<ArticleItemUiModel> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Used for paging. It still signals a full data-set change instead of a range insert, so the
     * rows already on screen are rebound as well.
     */
    void addItems(List<ArticleItemUiModel> items){
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts must contain every view looked up in ArticleViewHolder except the summary
        // and the tags, because binding uses those views without null checks.
        View view = LayoutInflater.from(parent.getContext()).inflate(mIsThreeColumns ? R.layout.item_article_vertical_special : R.layout.item_article_special, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder here was built by onCreateViewHolder and
        // the cast holds.
        ArticleItemUiModel item = mItems.get(position);
        onBindViewHolder((ArticleViewHolder) holder, item);
    }

    private void onBindViewHolder(final ArticleViewHolder viewHolder, final ArticleItemUiModel model) {
        String imageUri = model.getImageUri();
        // There are three cases. With no URI and a non-special item, the image area is removed
        // (GONE). With no URI and a special item, the placeholder is shown. With a URI,
        // DownloadImageView gets a loader that fetches the image.
        if (StringUtils.isEmpty(imageUri)) {
            if (!model.isSpecial()) {
                viewHolder.mImageContainer.setVisibility(View.GONE);
                viewHolder.mImageView.setVisibility(View.GONE);
            } else {
                viewHolder.mImageContainer.setVisibility(View.VISIBLE);
                viewHolder.mImageView.setVisibility(View.VISIBLE);
                // Cancels any Picasso load still pending on a recycled holder, so an image from an
                // earlier item cannot replace the placeholder later.
                Picasso.with(viewHolder.mImageView.getContext()).cancelRequest(viewHolder.mImageView.getImageView());
                viewHolder.mImageView.setImageResource(R.drawable.multimedia_item_placeholder);
            }
        } else {
            viewHolder.mImageContainer.setVisibility(View.VISIBLE);
            viewHolder.mImageView.setVisibility(View.VISIBLE);
            // DownloadImageView decides when to call each method. Both methods pass Picasso's
            // success or error on to its ResultCallback. The model is captured for this bind only,
            // so a rebind installs a new callback.
            viewHolder.mImageView.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {
                @Override
                public void loadImageInto(ImageView view, DownloadImageView.ResultCallback resultCallback) {
                    Picasso.with(viewHolder.mImageView.getContext())
                            .load(model.getImageUri())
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
                public void tryLoadedCached(ImageView view, DownloadImageView.ResultCallback resultCallback) {
                    // NetworkPolicy.OFFLINE makes Picasso skip the network, so this reports
                    // onError whenever the image is not already cached.
                    Picasso.with(viewHolder.mImageView.getContext())
                            .load(model.getImageUri())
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

        // Both branches set a background so that a recycled holder does not keep the special
        // background.
        if (model.isSpecial()) {
            ViewUtils.setViewBackgroundWithoutResettingPadding(viewHolder.itemView, R.drawable.special_background);
        } else {
            viewHolder.itemView.setBackgroundResource(android.R.color.transparent);
        }
        // set multimedia type icon
        viewHolder.mMultimediaTypeIcon.setImageDrawable(null);
        // The icon was cleared just above, so an unknown type or a null type leaves it empty. The
        // null check is needed because equals is called on the type itself.
        if (model.getType() != null){
            String mType = model.getType();
            if(mType.equals(FeedUtils.ARTICLE_TYPE_VIDEO)){
                viewHolder.mMultimediaTypeIcon.setImageResource(R.drawable.icn_movie);
            }else if(mType.equals(FeedUtils.ARTICLE_TYPE_GALLERY)){
                viewHolder.mMultimediaTypeIcon.setImageResource(R.drawable.icn_pictures);
            }else if(mType.equals(FeedUtils.ARTICLE_TYPE_AUDIO)){
                viewHolder.mMultimediaTypeIcon.setImageResource(R.drawable.icn_audio);
            }
        }

        // Variant Label
        if(!StringUtils.isEmpty(model.getTypeVariantName())){
            // The type variant name takes priority. For example, a model with both a type variant
            // name and a layout variant name shows the type name on scarlet.
            viewHolder.mVariant.setVisibility(View.VISIBLE);
            viewHolder.mVariant.setBackgroundResource(R.color.scarlet);
            viewHolder.mVariant.setText(model.getTypeVariantName());
        }else if(!StringUtils.isEmpty(model.getLayoutVariantName())) {
            viewHolder.mVariant.setVisibility(View.VISIBLE);
            viewHolder.mVariant.setBackgroundResource(R.color.scarlet);
            viewHolder.mVariant.setText(model.getLayoutVariantName());
            // A dossier layout variant replaces the scarlet set two lines above with warm grey.
            // This happens only in the layout-variant branch, so a type variant name keeps
            // scarlet.
            if(!StringUtils.isEmpty(model.getLayoutVariant()) && model.getLayoutVariant().equals(FeedUtils.LAYOUT_VARIANT_DOSSIER)){
                viewHolder.mVariant.setBackgroundResource(R.color.warm_grey);
            }
        }else{
            // Hiding the label when both names are empty clears a label left on a recycled holder.
            viewHolder.mVariant.setVisibility(View.GONE);
        }

        viewHolder.mSurTitle.setText(model.getSurTitle());
        viewHolder.mTitle.setText(model.getTitle());
        // findViewById returns null when the inflated layout has no summary view, so the summary
        // is set only when the view exists.
        if (viewHolder.mText != null) {
            viewHolder.mText.setText(model.getText());
        }
        // For example, 12 comments shows "12", formatted with the default locale. With 0 comments
        // the count and icon become INVISIBLE rather than GONE, so they keep their space.
        if (model.getCommentsCount() > 0) {
            viewHolder.mCommentsCount.setText(String.format(Locale.getDefault(), "%d", model.getCommentsCount()));
            viewHolder.mCommentsCount.setVisibility(View.VISIBLE);
            viewHolder.mCommentIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mCommentsCount.setVisibility(View.INVISIBLE);
            viewHolder.mCommentIcon.setVisibility(View.INVISIBLE);
        }
        // tags are only shown on tablets
        if (viewHolder.mTags != null) {
            // Each TagUiModel builds its own view with the card as parent. Stream.map keeps the
            // order, so views.get(i) belongs to tagUiModels.get(i) when the click listeners are
            // attached below.
            List<TagUiModel> tagUiModels = model.getTags();
            List<View> views =
                    Stream.of(tagUiModels)
                            .map(t -> t.getView(viewHolder.itemView.getContext(), (ViewGroup) viewHolder.itemView))
                            .collect(Collectors.toList());
            viewHolder.mTags.setStaticItems(views);
            for (int i = 0; i < tagUiModels.size(); i++) {
                final TagUiModel tag = tagUiModels.get(i);
                View v = views.get(i);
                v.setOnClickListener(view -> {
                    if (mListener != null) {
                        mListener.onTagClicked(tag);
                    }
                });
            }
        }
        // Asks for a new measure and layout pass, since text, visibility and tag content may all
        // have changed size during this bind.
        viewHolder.itemView.requestLayout();


        // Reassigned on every bind so the click reports the current model. mListener is read at
        // click time, so a listener set after binding still receives the click.
        viewHolder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClicked(model);
            }
        });

        // The surtitle's visibility is set only inside this call, so this call must stay in every
        // bind.
        moveTitleUpIfSurtitleIsEmpty(viewHolder, model);
    }

    /**
     * Reads the surtitle's RelativeLayout rules and changes the title's rules to match. Both
     * views' parent must therefore be a RelativeLayout. Example: if the surtitle is aligned to the
     * parent top and is empty, the title drops BELOW and takes ALIGN_PARENT_TOP. A later bind with
     * a non-empty surtitle removes ALIGN_PARENT_TOP and sets the title BELOW the surtitle again.
     */
    private void moveTitleUpIfSurtitleIsEmpty(ArticleViewHolder holder, ArticleItemUiModel model){
        RelativeLayout.LayoutParams surTitleParams = (RelativeLayout.LayoutParams) holder.mSurTitle.getLayoutParams();
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) holder.mTitle.getLayoutParams();

        int [] rules = surTitleParams.getRules();

        // getRules is indexed by verb. Boolean verbs hold RelativeLayout.TRUE when set, BELOW
        // holds the anchor view id, and 0 means the rule is absent.
        boolean alignSurtitleToParent = rules[RelativeLayout.ALIGN_PARENT_TOP] == RelativeLayout.TRUE;
        int surtitleAlignBottomWith = rules[RelativeLayout.BELOW];

        if(StringUtils.isEmpty(model.getSurTitle())){
            // INVISIBLE keeps the surtitle measurable; the title's new rules then cover its place.
            holder.mSurTitle.setVisibility(View.INVISIBLE);
            if(alignSurtitleToParent){
                titleParams.removeRule(RelativeLayout.BELOW);
                titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else if(surtitleAlignBottomWith !=0) {
                titleParams.addRule(RelativeLayout.BELOW, surtitleAlignBottomWith);
            }
        } else {
            holder.mSurTitle.setVisibility(View.VISIBLE);
            if(alignSurtitleToParent){
                titleParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
            }
            titleParams.addRule(RelativeLayout.BELOW, holder.mSurTitle.getId());
        }

        // The rules were changed in place, so setting the params back is what applies them.
        holder.mTitle.setLayoutParams(titleParams);
    }



    void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Looks up each view once per inflated card. mTags stays null on non-tablets, and the binding
     * code checks for that before using it.
     */
    private static class ArticleViewHolder extends RecyclerView.ViewHolder {
        DownloadImageView mImageView;
        FrameLayout mImageContainer;
        ImageView mCommentIcon, mMultimediaTypeIcon;
        TextView mCommentsCount;
        TextView mSurTitle;
        TextView mTitle;
        TextView mText;
        TextView mVariant;
        TaglikeListView mTags;

        ArticleViewHolder(View itemView) {
            super(itemView);

            mVariant = (TextView) itemView.findViewById(R.id.article_item_variant_view);
            mImageContainer = (FrameLayout) itemView.findViewById(R.id.article_item_image_container);
            mImageView = (DownloadImageView) itemView.findViewById(R.id.article_item_image);
            mSurTitle  = (TextView) itemView.findViewById(R.id.article_item_surtitle);
            mTitle = (TextView) itemView.findViewById(R.id.article_item_title);
            mText = (TextView) itemView.findViewById(R.id.article_item_summary);
            mCommentsCount = (TextView) itemView.findViewById(R.id.article_item_comments_count);
            mCommentIcon = (ImageView) itemView.findViewById(R.id.article_item_comments_count_icon);
            mMultimediaTypeIcon = (ImageView) itemView.findViewById(R.id.article_item_multimedia_icon);


            if (itemView.getContext().getResources().getBoolean(R.bool.is_tablet)) {
                mTags = (TaglikeListView) itemView.findViewById(R.id.article_item_tags);
            }

        }
    }

    /**
     * Implemented by the fragment; it is called from the click listeners set during binding.
     */
    interface Listener {
        void onItemClicked(ArticleItemUiModel item);
        void onTagClicked(TagUiModel tag);
    }
}
