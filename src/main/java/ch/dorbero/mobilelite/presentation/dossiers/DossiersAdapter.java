/*
 * Shows dossier previews in a RecyclerView, using an ordinary row layout and, when enlargement is
 * on, an enlarged layout at position 0. getItemViewType picks the type and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder fills the read state, image, title and
 * content, then wires the row click to the listener. Images load through Picasso inside a
 * DownloadImageView callback, with one path that may use the network and one limited to the
 * offline cache. The list and flags are set from outside, and only setDossierPreviews triggers a
 * refresh.
 */
package ch.dorbero.mobilelite.presentation.dossiers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.domain.dossiers.model.DossierPreview;
import ch.dorbero.mobilelite.presentation.common.DownloadImageView;
import ch.dorbero.mobilelite.utils.StringUtils;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DossiersAdapter extends RecyclerView.Adapter<DossierViewHolder> {

    public static final int ITEM_TYPE_ORDINARY = 0;

    public static final int ITEM_TYPE_ENLARGED = 1;

    public interface Listener {

        void onDossierClicked(DossierPreview dossierPreview);

    }

    private Listener mListener;

    /**
     * Must be set before items are bound; changing it alone does not redraw anything, because only
     * setDossierPreviews calls notifyDataSetChanged.
     */
    private boolean mEnlargeFirstItem = false;

    /**
     * Starts empty so getItemCount returns 0 until data arrives.
     */
    private List<DossierPreview> mDossierPreviews = new ArrayList<>();

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setEnlargeFirstItem(boolean enlargeFirstItem) {
        mEnlargeFirstItem = enlargeFirstItem;
    }

    public void setDossierPreviews(List<DossierPreview> dossierPreviews) {
        // The list is stored by reference, so later changes by the caller show up at the next
        // bind; a null list would make getItemCount throw.
        mDossierPreviews = dossierPreviews;
        notifyDataSetChanged();
    }

    @Override
    public DossierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The default case returns null, but getItemViewType only ever yields ITEM_TYPE_ORDINARY
        // or ITEM_TYPE_ENLARGED.
        switch (viewType) {
            case ITEM_TYPE_ORDINARY:
                View view = layoutInflater.inflate(R.layout.item_dossier, parent, false);
                return new DossierViewHolder(view);
            case ITEM_TYPE_ENLARGED:
                view = layoutInflater.inflate(R.layout.item_dossier_first, parent, false);
                // FirstDossierViewHolder extends DossierViewHolder, so both row kinds share the
                // common binding code below; enlarged binding later casts back to this type.
                return new FirstDossierViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(DossierViewHolder holder, int position) {
        DossierPreview dossierPreview = mDossierPreviews.get(position);

        // Read maps to disabled. Both branches set the state explicitly because a recycled holder
        // keeps whatever the previous item set.
        if (dossierPreview.isRead()) {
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

        switch (getItemViewType(position)) {
            case ITEM_TYPE_ORDINARY:
                // An empty URI hides the image view. Otherwise the view is shown again, since a
                // recycled holder may have been hidden for an earlier item.
                final String imageUri = dossierPreview.getImageUri();

                if (StringUtils.isEmpty(imageUri)) {
                    holder.mDossierImage.setVisibility(View.GONE);
                } else {
                    holder.mDossierImage.setVisibility(View.VISIBLE);
                    // loadImageInto may fetch over the network, while tryLoadedCached uses
                    // NetworkPolicy.OFFLINE and so only reads Picasso's caches. Both translate
                    // Picasso's success or error into the view's ResultCallback, and
                    // DownloadImageView decides which one runs and when.
                    holder.mDossierImage.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {

                        @Override
                        public void loadImageInto(ImageView imageView, DownloadImageView.ResultCallback callback) {
                            Picasso.with(holder.mDossierImage.getContext())
                                    .load(imageUri)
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

                        @Override
                        public void tryLoadedCached(ImageView imageView, DownloadImageView.ResultCallback callback) {
                            Picasso.with(holder.mDossierImage.getContext())
                                    .load(imageUri)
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
                }
                // Ordinary rows put the title in mDossierText and the content in the optional
                // mDossierContent.
                holder.mDossierText.setText(dossierPreview.getTitle());
                if (holder.mDossierContent != null) {
                    holder.mDossierContent.setText(dossierPreview.getContent());
                }
                break;

            case ITEM_TYPE_ENLARGED:
                // Same image handling as ordinary rows, bound to this item's URI.
                final String enlargedImageUri = dossierPreview.getImageUri();

                if (StringUtils.isEmpty(enlargedImageUri)) {
                    holder.mDossierImage.setVisibility(View.GONE);
                } else {
                    holder.mDossierImage.setVisibility(View.VISIBLE);
                    holder.mDossierImage.setImageLoaderCallback(new DownloadImageView.ImageLoaderCallback() {

                        @Override
                        public void loadImageInto(ImageView imageView, DownloadImageView.ResultCallback callback) {
                            Picasso.with(holder.mDossierImage.getContext())
                                    .load(enlargedImageUri)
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

                        @Override
                        public void tryLoadedCached(ImageView imageView, DownloadImageView.ResultCallback callback) {
                            Picasso.with(holder.mDossierImage.getContext())
                                    .load(enlargedImageUri)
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
                }
                holder.mDossierText.setText(dossierPreview.getTitle());
                // The cast holds because onCreateViewHolder creates every ITEM_TYPE_ENLARGED
                // holder as a FirstDossierViewHolder. The enlarged row shows its content in
                // mDossierTextMain and toggles that view's read state here.
                FirstDossierViewHolder firstDossierViewHolder = (FirstDossierViewHolder) holder;
                // mDossierContent, if the enlarged layout has one, had its enabled state set above
                // but gets no text in this branch.
                firstDossierViewHolder.mDossierTextMain.setText(dossierPreview.getContent());

                if (dossierPreview.isRead()) {
                    firstDossierViewHolder.mDossierTextMain.setEnabled(false);
                } else {
                    firstDossierViewHolder.mDossierTextMain.setEnabled(true);
                }

                break;
        }

        // mListener is read at click time, so a listener set after binding still receives clicks;
        // the lambda captures this position's preview.
        holder.mWholeView.setOnClickListener(_view -> {
            if (mListener != null) {
                mListener.onDossierClicked(dossierPreview);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With enlargement on, position 0 gives 1 and position 1 gives 0; with it off, every
        // position gives 0.
        if (mEnlargeFirstItem && position == 0) {
            return ITEM_TYPE_ENLARGED;
        } else {
            return ITEM_TYPE_ORDINARY;
        }
    }

    @Override
    public int getItemCount() {
        return mDossierPreviews.size();
    }
}
