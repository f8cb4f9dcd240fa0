/*
 * Groups feeds under an int local id and answers the two comparisons BaseItemUiModel defines. Rows
 * count as the same item when their local ids match, and as the same content when their feed lists
 * are equal.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class NewsInCourseItemUiModel extends BaseItemUiModel {
    private int mLocalId;
    private List<NewsInCourseFeedUiModel> mFeeds;

    @Override
    public boolean areItemsTheSame(BaseItemUiModel baseItemUiModel) {
        // A row of any other subclass is never the same item. Only the local id is compared, not
        // the feeds.
        return baseItemUiModel instanceof NewsInCourseItemUiModel &&
                ((NewsInCourseItemUiModel) baseItemUiModel).getLocalId() == getLocalId();
    }

    @Override
    public boolean areContentsTheSame(BaseItemUiModel baseItemUiModel) {
        // Objects.equals treats two null feed lists as equal and otherwise uses list equality,
        // which relies on NewsInCourseFeedUiModel.equals.
        return baseItemUiModel instanceof NewsInCourseItemUiModel &&
                Objects.equals(((NewsInCourseItemUiModel) baseItemUiModel).getFeeds(), getFeeds());
    }

    public int getLocalId() {
        return mLocalId;
    }

    public void setLocalId(int localId) {
        mLocalId = localId;
    }

    public List<NewsInCourseFeedUiModel> getFeeds() {
        return mFeeds;
    }

    public void setFeeds(List<NewsInCourseFeedUiModel> feeds) {
        mFeeds = feeds;
    }
}
