/*
 * A tag whose chip view is inflated from the taglike_item_editorial_tag layout and shows its
 * title. The view is inflated without attaching to parent, so the caller must add it.
 */
package ch.dorbero.mobilelite.presentation.articles.tags;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.dorbero.mobilelite.R;

import org.parceler.Parcel;

/**
 * BEAN serialization matches the wrapper's use of the getters and setters for name, title and url.
 */
@Parcel(Parcel.Serialization.BEAN)
public class SubjectTagUiModelWithoutCss extends TagUiModel {


    @Override
    public View getView(Context context, ViewGroup parent) {
        TextView textView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.taglike_item_editorial_tag, parent, false);
        textView.setText(getTitle());
        return textView;

    }
}
