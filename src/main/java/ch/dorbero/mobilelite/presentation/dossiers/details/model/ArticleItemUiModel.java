/*
 * Holds the display data for one article row in a dossier details list, filled through plain
 * setters and read back by getters. Two articles count as the same item when their ids are equal,
 * but content comparison never reports them as unchanged. `isSpecial` sorts the article by its
 * type string against three `FeedUtils` type constants. Group and sort position come from the base
 * class.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details.model;

import android.support.annotation.Nullable;

import ch.dorbero.mobilelite.domain.articles.FeedUtils;
import ch.dorbero.mobilelite.presentation.articles.tags.TagUiModel;

import java.util.List;
import java.util.Objects;

public class ArticleItemUiModel extends BaseDossierDetialItemUiModel {

    @Nullable
    private String mTitle;

    /**
     * `getTags` returns this same list reference, so changes a caller makes to the returned list
     * show up in this model.
     */
    private List<TagUiModel> mTags;

    @Nullable
    private String mText;

    private String mUrl, mId, mType;
    private String mTypeVariantName;
    private String mLayoutVariant;
    private String mLayoutVariantName;
    private boolean mIsRead;

    /**
     * A null type gives false. Only an exact, case-sensitive match with the audio, gallery or
     * video constant gives true.
     */
    public boolean isSpecial() {
        return mType != null && (mType.equals(FeedUtils.ARTICLE_TYPE_AUDIO) ||
                mType.equals(FeedUtils.ARTICLE_TYPE_GALLERY) ||
                mType.equals(FeedUtils.ARTICLE_TYPE_VIDEO));
    }

    @Nullable
    public String getImageUri() {
        return mImageUri;
    }

    public void setImageUri(@Nullable String imageUri) {
        mImageUri = imageUri;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
    }

    @Nullable
    public String getText() {
        return mText;
    }

    public void setText(@Nullable String text) {
        mText = text;
    }

    /**
     * Declared below its accessors but used like the other nullable fields. It stays null until
     * `setImageUri` is called.
     */
    @Nullable
    private String mImageUri;

    @Override
    public boolean areItemsTheSame(BaseDossierDetialItemUiModel other) {
        // `Objects.equals` also accepts two null ids, so two articles without ids match. An item
        // of any other subclass never matches.
        return other instanceof ArticleItemUiModel && Objects.equals(getId(), ((ArticleItemUiModel) other).getId());
    }

    @Override
    public boolean areContentsTheSame(BaseDossierDetialItemUiModel other) {
        // Always false, so every matched article is reported as changed whenever contents are
        // compared.
        return false;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public List<TagUiModel> getTags() {
        return mTags;
    }

    public void setTags(List<TagUiModel> tags) {
        mTags = tags;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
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

    public String getLayoutVariant() {
        return mLayoutVariant;
    }

    public void setLayoutVariant(String layoutVariant) {
        mLayoutVariant = layoutVariant;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setRead(boolean read) {
        mIsRead = read;
    }
}
