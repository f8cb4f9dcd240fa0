/*
 * Binds a sorted list of in-focus preview items, each an article or a dossier, to RecyclerView
 * rows and reports row taps to a listener. updateItems hands new items to a BetterSortedList built
 * with a callback that wraps this adapter, and getItemCount, getItemViewType and onBindViewHolder
 * all read that list by position. The item's runtime class picks the view type, which in turn
 * picks the layout and holder at creation and the private bind overload at binding. Article images
 * load through a Picasso-backed DownloadImageView callback; dossier images load straight into an
 * ImageView.
 */
package ch.dorbero.mobilelite.presentation.articles.infocus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewArticleItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewDossierItemUiModel;
import ch.dorbero.mobilelite.presentation.articles.model.InFocusPreviewItemUiModel;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;

import com.ixlemex.android.utils.BetterSortedList;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

public class InFocusAdapter extends RecyclerView.Adapter<InFocusAdapter.InFocusBaseViewHolder> {

    /**
     * View type codes; getItemViewType produces them and both onCreateViewHolder and
     * onBindViewHolder switch on them, so all three must agree.
     */
    private static final int ARTICLE_TYPE = 0;
    private static final int DOSSIER_TYPE = 1;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Single source of rows; the callback given to it receives this adapter, so changes made
     * through the list are tied to this adapter.
     */
    private BetterSortedList<InFocusPreviewItemUiModel> mInFocusItems;

    private Listener mListener;

    public InFocusAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

        mInFocusItems = new BetterSortedList<>(InFocusPreviewItemUiModel.class,
                new BetterSortedList.BetterCallback(this));
    }

    /**
     * Hands the whole new list to the sorted list's updateAll; which rows count as moved, added or
     * changed follows from the preview models' areItemsTheSame, areContentsTheSame and compare.
     */
    public void updateItems(List<InFocusPreviewItemUiModel> items) {
        mInFocusItems.updateAll(items);
    }

    /**
     * May be set or cleared at any time, because the click handlers read the field when a tap
     * happens rather than when the row is bound.
     */
    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public InFocusBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case ARTICLE_TYPE:
                // Passing parent with attachToRoot false lets the inflated root take layout params
                // from the RecyclerView without being added to it, since RecyclerView attaches
                // holder views itself.
                view = mLayoutInflater.inflate(R.layout.item_in_focus_preview_article, parent, false);
                return new InFocusArticleViewHolder(view);
            case DOSSIER_TYPE:
                view = mLayoutInflater.inflate(R.layout.item_in_focus_preview_dossier, parent, false);
                return new InFocusDossierViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(InFocusBaseViewHolder holder, int position) {
        // The type is worked out again from the item's class, so the casts below match the holder
        // that onCreateViewHolder made for the same type.
        int viewType = getItemViewType(position);
        InFocusPreviewItemUiModel itemUiModel = mInFocusItems.get(position);
        switch(viewType) {
            case ARTICLE_TYPE:
                InFocusPreviewArticleItemUiModel articleItemUiModel = (InFocusPreviewArticleItemUiModel) itemUiModel;
                // The cast holder's static type selects the private overload below, not this
                // public override.
                onBindViewHolder((InFocusArticleViewHolder) holder, articleItemUiModel);
                break;
            case DOSSIER_TYPE:
                InFocusPreviewDossierItemUiModel dossierItemUiModel = (InFocusPreviewDossierItemUiModel) itemUiModel;
                onBindViewHolder((InFocusDossierViewHolder) holder, dossierItemUiModel);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        InFocusPreviewItemUiModel itemUiModel = mInFocusItems.get(position);
        if (itemUiModel instanceof InFocusPreviewArticleItemUiModel) {
            return ARTICLE_TYPE;
        }
        if (itemUiModel instanceof InFocusPreviewDossierItemUiModel) {
            return DOSSIER_TYPE;
        }

        // Items of any other subclass fall back to the article code.
        return ARTICLE_TYPE;
    }

    @Override
    public int getItemCount() {
        return mInFocusItems.size();
    }

    private void onBindViewHolder(InFocusArticleViewHolder holder, InFocusPreviewArticleItemUiModel item) {
        // Gives the image view two ways to load: a normal Picasso request and a cache-only one.
        // Both forward Picasso's success or error to the view's ResultCallback; which one runs and
        // when is up to DownloadImageView.
        holder.mArticlePreviewImage.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {

            @Override
            public void loadImageInto(ImageView imageView, DownloadImageView.ResultCallback callback) {
                Picasso.with(mContext).load(item.getImageUri()).into(imageView, new Callback() {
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
            public void tryLoadedCached(ImageView imageView, DownloadImageView.ResultCallback callback) {
                // NetworkPolicy.OFFLINE makes Picasso skip the network and serve only from its
                // caches, so this reports an error when the image is not already cached.
                Picasso.with(mContext).load(item.getImageUri())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .into(imageView, new Callback() {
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

        holder.mArticlePreviewTitle.setText(item.getPreviewTitle());
        holder.mArticlePreviewText.setText(item.getPreviewText());
        // The handler is set again on every bind and captures this item, so a recycled row reports
        // the item it now shows rather than an earlier one.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onArticleClicked(item);
            }
        });
    }

    private void onBindViewHolder(InFocusDossierViewHolder holder, InFocusPreviewDossierItemUiModel item) {
        // Unlike article rows, dossier images go straight to a plain ImageView with a single
        // network-allowed request and no result callback.
        Picasso.with(mContext).load(item.getImageUri()).into(holder.mDossierPreviewImage);
        holder.mDossierPreviewText.setText(item.getDossierPreviewText());
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onDossierClicked(item);
            }
        });
    }

    /**
     * Common holder type so that one adapter can hold both row kinds; it adds nothing beyond
     * ViewHolder.
     */
    abstract static class InFocusBaseViewHolder extends RecyclerView.ViewHolder {

        InFocusBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class InFocusArticleViewHolder extends InFocusBaseViewHolder {

        DownloadImageView mArticlePreviewImage;
        TextView mArticlePreviewTitle;
        TextView mArticlePreviewText;

        InFocusArticleViewHolder(View itemView) {
            super(itemView);
            // The view ids must exist in item_in_focus_preview_article, or findViewById returns
            // null and binding fails.
            mArticlePreviewImage = (DownloadImageView) itemView.findViewById(R.id.in_focus_article_item_image);
            mArticlePreviewTitle = (TextView) itemView.findViewById(R.id.in_focus_article_item_title);
            mArticlePreviewText = (TextView) itemView.findViewById(R.id.in_focus_article_item_text);
        }
    }

    private static class InFocusDossierViewHolder extends InFocusBaseViewHolder {

        ImageView mDossierPreviewImage;
        TextView mDossierPreviewText;

        InFocusDossierViewHolder(View itemView) {
            super(itemView);
            // The view ids must exist in item_in_focus_preview_dossier.
            mDossierPreviewImage = (ImageView) itemView.findViewById(R.id.in_focus_dossier_item_image);
            mDossierPreviewText = (TextView) itemView.findViewById(R.id.in_focus_dossier_item_text);
        }
    }

    /**
     * Receives taps with the bound item, already narrowed to its article or dossier type.
     */
    public interface Listener {
        void onArticleClicked(InFocusPreviewArticleItemUiModel item);
        void onDossierClicked (InFocusPreviewDossierItemUiModel item);
    }
}
