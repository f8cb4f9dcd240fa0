package ch.dorbero.mobilelite.domain.articles.model;

/**
 * Header of a feed page: its picture (an absolute URL, or null), title and subtitle.
 */
public class FeedHeaderModel {

    private String mImageUrl;
    private String mTitle;
    private String mSubtitle;

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle = subtitle;
    }
}
