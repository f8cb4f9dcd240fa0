/*
 * Holds the display data for one article row in the calendar list and fits it into the sorted
 * calendar list through the CalendarItemUiModel contract. Only the article id decides whether two
 * rows are the same item. isSpecial picks out the audio, gallery and video article types. All
 * other members are plain getters and setters with no checks, so any field may be null, 0 or false
 * until it is set.
 */
package ch.dorbero.mobilelite.presentation.calendar.model;

import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;

import java.util.List;
import java.util.Objects;

public class ArticleItemUiModel extends CalendarItemUiModel {

    /**
     * The only field that areItemsTheSame reads; two articles with the same id, or both with a
     * null id, count as the same item.
     */
    private String mId;
    private String mImageUri;
    private String mTitle;
    private String mText;
    private List<TagUiModel> mTags;
    /**
     * Stored as given with no range check, so a negative count passes through.
     */
    private int mCommentsCount;
    private String mSurTitle;
    private String mType;
    private String mUrl;
    private String mLayoutVariant;
    private String mCanonicalUrl;
    private String mTypeVariantName;
    private String mLayoutVariantName;
    private boolean mIsRead;

    /**
     * True only when the type equals one of the three media type constants; the null check comes
     * first, so an unset type gives false instead of a NullPointerException.
     */
    public boolean isSpecial() {
        return (mType != null) && (mType.equals(FeedUtils.ARTICLE_TYPE_AUDIO)
                                   || mType.equals(FeedUtils.ARTICLE_TYPE_GALLERY)
                                   || mType.equals(FeedUtils.ARTICLE_TYPE_VIDEO));
    }

    /**
     * Matches only other article rows, never a header, even when a header's id is equal to this
     * id.
     */
    @Override
    public boolean areItemsTheSame(CalendarItemUiModel other) {
        return (other instanceof ArticleItemUiModel) && Objects.equals(mId, ((ArticleItemUiModel)other).getId());
    }

    /**
     * Returns false for every pair, so a matched article is never reported as having unchanged
     * contents.
     */
    @Override
    public boolean areContentsTheSame(CalendarItemUiModel other) {
        return false;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        mImageUri = imageUri;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public List<TagUiModel> getTags() {
        return mTags;
    }

    public void setTags(List<TagUiModel> tags) {
        mTags = tags;
    }

    public int getCommentsCount() {
        return mCommentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        mCommentsCount = commentsCount;
    }

    public String getSurTitle() {
        return mSurTitle;
    }

    public void setSurTitle(String sutTitle) {
        mSurTitle = sutTitle;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getLayoutVariant() {
        return mLayoutVariant;
    }

    public void setLayoutVariant(String layoutVariant) {
        mLayoutVariant = layoutVariant;
    }

    public String getCanonicalUrl() {
        return mCanonicalUrl;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        mCanonicalUrl = canonicalUrl;
    }

    public String getTypeVariantName() {
        return mTypeVariantName;
    }

    public void setTypeVariantName(String typeVariantName) {
        mTypeVariantName = typeVariantName;
    }

    public String getLayoutVariantName() {
        return mLayoutVariantName;
    }

    public void setLayoutVariantName(String layoutVariantName) {
        mLayoutVariantName = layoutVariantName;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setRead(boolean isRead) {
        this.mIsRead = isRead;
    }
}
