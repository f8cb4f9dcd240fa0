/*
 * Base for in-focus preview items stored in a BetterSortedList, holding an image URI, an id and a
 * URL. equals requires the exact same runtime class plus equal values in all three fields, so an
 * article and a dossier preview are never equal even with identical fields, and fields added by
 * subclasses are ignored. hashCode mirrors those same three fields. compare gives 0 for every
 * pair, so no item sorts before another.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import com.ixlemex.android.utils.BetterSortedList;

public abstract class InFocusPreviewItemUiModel implements BetterSortedList.SortedEntity<InFocusPreviewItemUiModel> {
    private String mImageUri;
    private String mId;
    private String mUrl;

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        this.mImageUri = imageUri;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison rather than instanceof keeps equals symmetric between the article
        // and dossier subclasses.
        if (o == null || getClass() != o.getClass()) return false;

        InFocusPreviewItemUiModel that = (InFocusPreviewItemUiModel) o;

        if (mImageUri != null ? !mImageUri.equals(that.mImageUri) : that.mImageUri != null) return false;
        if (mId != null ? !mId.equals(that.mId) : that.mId != null) return false;
        return mUrl != null ? mUrl.equals(that.mUrl) : that.mUrl == null;

    }

    @Override
    public int hashCode() {
        // Same 31-multiplier scheme and fields as equals, with null mapped to 0, so equal previews
        // hash alike.
        int result = mImageUri != null ? mImageUri.hashCode() : 0;
        result = 31 * result + (mId != null ? mId.hashCode() : 0);
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        return result;
    }

    @Override
    public int compare(InFocusPreviewItemUiModel other) {
        // Returns 0 for every pair, so every item counts as equal in sort order.
        return 0;
    }
}
