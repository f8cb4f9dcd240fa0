/*
 * A single news entry in a feed, holding date, title, URL, id, image URI, tags, type and read
 * flag, plus the BaseItemUiModel diff hooks. areItemsTheSame matches entries by id,
 * areContentsTheSame always reports a change, and compare orders entries by date. equals and
 * hashCode cover only the eight fields declared here. Two entries that differ only in inherited
 * state, such as sorting order, are therefore still equal.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class NewsInCourseNewsItemUiModel extends BaseItemUiModel {
    private Date mDate;
    private String mTitle;
    private String mUrl;
    private String mId;
    private String mImageUri;
    private List<TagUiModel> mTags;
    private String mType;
    private boolean mIsRead;

    public Date getDate() {
        return mDate;
    }

    public void setDate(Date date) {
        mDate = date;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * Returning false means every entry matched by areItemsTheSame is reported as having changed
     * content.
     */
    @Override
    public boolean areContentsTheSame(BaseItemUiModel baseItemUiModel) {
        return false;
    }

    /**
     * The other entry's time is passed as the first argument, reversing the natural order, so a
     * newer other entry yields a positive result. Example: this at 1000 ms and the other at 2000
     * ms gives Long.compare(2000, 1000) = 1. Entries of other types compare as 0.
     */
    @Override
    public int compare(BaseItemUiModel baseItemUiModel) {
        if (baseItemUiModel instanceof NewsInCourseNewsItemUiModel) {
            return Long.compare(((NewsInCourseNewsItemUiModel) baseItemUiModel).getDate().getTime(),
                    mDate.getTime());
        }
        return 0;
    }

    @Override
    public boolean areItemsTheSame(BaseItemUiModel baseItemUiModel) {
        // Identity is the string id alone, and two null ids count as the same item.
        return baseItemUiModel instanceof NewsInCourseNewsItemUiModel &&
                Objects.equals(mId, ((NewsInCourseNewsItemUiModel) baseItemUiModel).getId());
    }

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        mImageUri = imageUri;
    }

    public List<TagUiModel> getTags() {
        return mTags;
    }

    public void setTags(List<TagUiModel> tags) {
        mTags = tags;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setRead(boolean isRead) {
        mIsRead = isRead;
    }


    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewsInCourseNewsItemUiModel that = (NewsInCourseNewsItemUiModel) o;

        if (mIsRead != that.mIsRead) return false;
        if (mDate != null ? !mDate.equals(that.mDate) : that.mDate != null) return false;
        if (mTitle != null ? !mTitle.equals(that.mTitle) : that.mTitle != null) return false;
        if (mUrl != null ? !mUrl.equals(that.mUrl) : that.mUrl != null) return false;
        if (mId != null ? !mId.equals(that.mId) : that.mId != null) return false;
        if (mImageUri != null ? !mImageUri.equals(that.mImageUri) : that.mImageUri != null)
            return false;
        // Tag lists compare element by element through TagUiModel's equals.
        if (mTags != null ? !mTags.equals(that.mTags) : that.mTags != null) return false;
        return mType != null ? mType.equals(that.mType) : that.mType == null;
    }

    @Override
    public int hashCode() {
        // The hash uses the same eight fields as equals, with each null field adding 0, so equal
        // entries always hash alike.
        int result = mDate != null ? mDate.hashCode() : 0;
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        result = 31 * result + (mId != null ? mId.hashCode() : 0);
        result = 31 * result + (mImageUri != null ? mImageUri.hashCode() : 0);
        result = 31 * result + (mTags != null ? mTags.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mIsRead ? 1 : 0);
        return result;
    }
}
