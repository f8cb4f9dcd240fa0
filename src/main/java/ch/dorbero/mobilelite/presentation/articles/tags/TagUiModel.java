/*
 * Holds the title, name and url shared by every tag kind, and leaves each subclass to inflate its
 * own chip view. equals and hashCode compare the three strings and also the runtime class. Two
 * tags with equal strings but different subclasses are therefore unequal and stay separate in
 * hash-based sets.
 */
package ch.dorbero.mobilelite.presentation.articles.tags;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Base of the three tag kinds. Navigation picks the screen by subclass, so equality includes the
 * class.
 */
@Parcel(Parcel.Serialization.BEAN)
public abstract class TagUiModel {

    private String mTitle;
    private String mName;
    private String mUrl;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * Inflates this tag's chip, not attached to the parent.
     */
    public abstract View getView(Context context, ViewGroup parent);

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof. A SubjectTagUiModel and an EditorialTagUiModel
        // with the same strings compare unequal, and equality stays symmetric across subclasses.
        if (o == null || getClass() != o.getClass()) return false;

        TagUiModel that = (TagUiModel) o;

        return Objects.equals(mTitle, that.mTitle) && Objects.equals(mName, that.mName)
                && Objects.equals(mUrl, that.mUrl);
    }

    @Override
    public int hashCode() {
        // The class name is hashed alongside the fields to stay consistent with the class check in
        // equals.
        return Objects.hash(getClass().getName(), mTitle, mName, mUrl);
    }
}
