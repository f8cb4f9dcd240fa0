/*
 * Holds one titled feed of news items with value equality: equals and hashCode both use the title
 * and the item list, and two nulls count as equal. Parceler's BEAN mode parcels it through its
 * getters and setters.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class NewsInCourseFeedUiModel {

    private List<NewsInCourseNewsItemUiModel> mFeedItems;
    private String mTitle;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public List<NewsInCourseNewsItemUiModel> getFeedItems() {
        return mFeedItems;
    }

    public void setFeedItems(List<NewsInCourseNewsItemUiModel> feedItems) {
        mFeedItems = feedItems;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsInCourseFeedUiModel that = (NewsInCourseFeedUiModel) o;

        // The list comparison defers to each NewsInCourseNewsItemUiModel's own equals, element by
        // element.
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        return mFeedItems != null ? mFeedItems.equals(that.mFeedItems) : that.mFeedItems == null;
    }

    @Override
    public int hashCode() {
        int result = mTitle != null ? mTitle.hashCode() : 0;
        // This uses the same two fields as equals, so equal feeds always hash alike. For example,
        // with title "A" and a null list the result is 31 * "A".hashCode().
        result = 31 * result + (mFeedItems != null ? mFeedItems.hashCode() : 0);
        return result;
    }
}
