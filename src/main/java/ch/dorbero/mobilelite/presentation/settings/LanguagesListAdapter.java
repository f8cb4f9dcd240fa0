/*
 * Shows languages in a RecyclerView, with one row per LanguageUiModel holding its image and title,
 * and reports row taps through an optional Callback. The current language is marked by enabling
 * the image only on the row whose id matches the current id. The setters only replace fields and
 * never notify the RecyclerView, so the caller must request a refresh for changes to appear.
 */
package ch.dorbero.mobilelite.presentation.settings;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;
import ch.dorbero.mobilelite.presentation.settings.model.LanguageUiModel;

import java.util.List;

class LanguagesListAdapter extends RecyclerView.Adapter<LanguagesListAdapter.LanguageViewHolder> {

    private List<LanguageUiModel> mLanguages;
    /**
     * Until setCurrentLanguageId is called, only a language whose id is -1 would get an enabled
     * image.
     */
    private long mCurrentLanguageId = -1;
    private Callback mCallback;

    /**
     * The list is kept by reference, not copied; getItemCount calls size(), so a null list fails
     * there.
     */
    LanguagesListAdapter(List<LanguageUiModel> languages) {
        mLanguages = languages;
    }

    void setLanguages(List<LanguageUiModel> languages) {
        mLanguages = languages;
    }

    void setCurrentLanguageId(long currentLanguageId) {
        mCurrentLanguageId = currentLanguageId;
    }

    void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mLanguages.size();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_language, parent, false);
        return new LanguageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageUiModel language = mLanguages.get(position);

        holder.image.setImageResource(language.getImageRes());
        // Both branches are needed because holders are recycled and would otherwise keep the
        // previous row's state. With current id 3, only the row for id 3 is enabled.
        if (language.getId() == mCurrentLanguageId) {
            holder.image.setEnabled(true);
        } else {
            holder.image.setEnabled(false);
        }
        holder.text.setText(language.getTitle());
        // The callback is read at click time, so one set after binding still receives taps; with
        // no callback, taps are ignored. The lambda captures the language bound at this position.
        holder.wholeView.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onItemClicked(language);
            }
        });
    }

    static class LanguageViewHolder extends RecyclerView.ViewHolder {

        View wholeView;
        public ImageView image;
        public TextView text;

        LanguageViewHolder(View v) {
            super(v);
            wholeView = v;
            image = (ImageView) v.findViewById(R.id.language_item_image);
            text = (TextView) v.findViewById(R.id.language_item_text);
        }
    }

    interface Callback {
        void onItemClicked(LanguageUiModel language);
    }
}
