/*
 * UI model for a feed's header: image URL, title and subtitle. isVisibleHeader reports whether any
 * of the three has content. equals and hashCode compare all three fields with null-safe checks and
 * ignore the inherited sorting order, and both sorted-list hooks delegate to equals, so whether
 * two headers are the same item and whether their contents match always get the same answer.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import ch.dorbero.mobilelite.utils.StringUtils;

public class FeedHeaderUiModel extends BaseItemUiModel {
    private String mImageUrl;
    private String mTitle;
    private String mSubtitle;

    /**
     * True when at least one of the three fields passes StringUtils.isNotEmpty; with all three
     * null or failing it, the header counts as not visible.
     */
    public boolean isVisibleHeader() {
        return StringUtils.isNotEmpty(mImageUrl) || StringUtils.isNotEmpty(mTitle) || StringUtils.isNotEmpty(mSubtitle);
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    @Override
    public boolean areItemsTheSame(BaseItemUiModel other) {
        // Identity is full field equality, so a header whose title changes does not count as the
        // same item as the old one.
        return this.equals(other);
    }

    @Override
    public boolean areContentsTheSame(BaseItemUiModel other) {
        return this.equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeedHeaderUiModel that = (FeedHeaderUiModel) o;

        if (mImageUrl != null ? !mImageUrl.equals(that.mImageUrl) : that.mImageUrl != null) return false;
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        return mSubtitle != null ? mSubtitle.equals(that.mSubtitle) : that.mSubtitle == null;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same three fields as equals, with null mapped to 0,
        // keeping equal headers' hashes equal.
        int result = mImageUrl != null ? mImageUrl.hashCode() : 0;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mSubtitle != null ? mSubtitle.hashCode() : 0);
        return result;
    }
}
