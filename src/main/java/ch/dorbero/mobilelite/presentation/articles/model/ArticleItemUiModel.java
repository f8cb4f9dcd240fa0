/*
 * UI model of one article in a feed, carrying display data (title, text, image, tags, comment
 * count), feed typing (type, layout variant and their names) and links. The sorted-list hooks
 * treat two articles as the same item only when both have a non-null, equal id, and as unchanged
 * content when only their titles are equal. The is* helpers turn the raw type and layout-variant
 * strings into flags by comparing them against FeedUtils constants.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;

import java.util.List;
import java.util.Objects;

public class ArticleItemUiModel extends BaseItemUiModel {
    private String mId;
    private String mImageUri;
    private String mTitle;
    private String mText;
    /**
     * A plain int that defaults to 0 when unset.
     */
    private int mCommentsCount;
    private List<TagUiModel> mTags;
    private String mSurTitle;
    private String mType;
    private String mTypeVariantName;
    private String mLayoutVariant;
    private String mLayoutVariantName;
    private String mUrl;
    private String mCanonicalUrl;
    /**
     * Read state; it takes no part in either sorted-list comparison.
     */
    private boolean mIsRead;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(String imageUri) {
        this.mImageUri = imageUri;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        this.mText = text;
    }

    public int getCommentsCount() {
        return mCommentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.mCommentsCount = commentsCount;
    }

    public List<TagUiModel> getTags() {
        return mTags;
    }

    public void setTags(List<TagUiModel> tags) {
        this.mTags = tags;
    }

    public String getSurTitle() {
        return mSurTitle;
    }

    public void setSurTitle(String surTitle) {
        this.mSurTitle = surTitle;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public boolean areItemsTheSame(BaseItemUiModel other) {
        return (other instanceof ArticleItemUiModel)
                && (((ArticleItemUiModel) other).getId() != null) && (getId() != null)
                && ((ArticleItemUiModel) other).getId().equals(getId());
    }

    @Override
    public boolean areContentsTheSame(BaseItemUiModel other) {
        if (!(other instanceof ArticleItemUiModel)) {
            return false;
        }
        ArticleItemUiModel articleItemUiModel = (ArticleItemUiModel) other;
        return Objects.equals(getTitle(), articleItemUiModel.getTitle());
    }

    /**
     * True only for the audio, gallery and video types; a null type gives false rather than
     * throwing.
     */
    public boolean isSpecial() {
        return mType != null && (mType.equals(FeedUtils.ARTICLE_TYPE_AUDIO)
                   || mType.equals(FeedUtils.ARTICLE_TYPE_GALLERY)
                   || mType.equals(FeedUtils.ARTICLE_TYPE_VIDEO));
    }

    /**
     * The layout-variant checks share one pattern: a null variant gives false, otherwise an exact,
     * case-sensitive match with the FeedUtils constant.
     */
    public boolean isLayoutVariantDossier() {
        return mLayoutVariant != null && mLayoutVariant.equals(FeedUtils.LAYOUT_VARIANT_DOSSIER);
    }

    public boolean isLayoutVariantLongform() {
        return mLayoutVariant != null && mLayoutVariant.equals(FeedUtils.LAYOUT_VARIANT_LONGFORM);
    }

    public boolean isLayoutVariantLiveBlog() {
        return mLayoutVariant != null && mLayoutVariant.equals(FeedUtils.LAYOUT_VARIANT_LIVE_BLOG);
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public String getLayoutVariant() {
        return mLayoutVariant;
    }

    public void setLayoutVariant(String layoutVariant) {
        this.mLayoutVariant = layoutVariant;
    }

    public String getCanonicalUrl() {
        return mCanonicalUrl;
    }

    public void setCanonicalUrl(String canonicalUrl) {
        this.mCanonicalUrl = canonicalUrl;
    }

    public String getTypeVariantName() {
        return mTypeVariantName;
    }

    public void setTypeVariantName(String typeVariantName) {
        this.mTypeVariantName = typeVariantName;
    }

    public String getLayoutVariantName() {
        return mLayoutVariantName;
    }

    public void setLayoutVariantName(String layoutVariantName) {
        this.mLayoutVariantName = layoutVariantName;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setRead(boolean read) {
        this.mIsRead = read;
    }
}
