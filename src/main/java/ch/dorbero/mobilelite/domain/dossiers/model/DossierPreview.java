/*
 * Holds one dossier preview for a list and tells a list differ how to compare two versions of it.
 * Identity rests on the id alone, while content equality covers all six fields. So a change in
 * title, image, text, URL or read flag counts as the same item with new contents.
 */
package ch.dorbero.mobilelite.domain.dossiers.model;

import android.text.TextUtils;

import ch.dorbero.mobilelite.presentation.articles.model.BaseItemUiModel;

public class DossierPreview extends BaseItemUiModel {

    private String mId;
    private String mImageUri;
    private String mTitle;
    private String mContent;
    private String mUrl;
    /**
     * Part of equals and hashCode, so toggling read state makes an item's contents differ from its
     * earlier copy.
     */
    private boolean mIsRead;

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

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public boolean isRead() {
        return mIsRead;
    }

    public void setRead(boolean read) {
        mIsRead = read;
    }

    @Override
    public boolean areItemsTheSame(BaseItemUiModel newItem) {
        // TextUtils.equals compares the ids null-safely, and two null ids count as equal, so two
        // previews without ids are treated as the same item. This check uses instanceof, unlike
        // equals.
        return newItem instanceof DossierPreview &&
                TextUtils.equals(((DossierPreview) newItem).getId(), getId());
    }

    @Override
    public boolean areContentsTheSame(BaseItemUiModel newItem) {
        // Delegates to equals, so a difference in any field, including mIsRead, reports changed
        // contents.
        return equals(newItem);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // Requires an exact class match, so a subclass instance is never equal to this one, even
        // with equal fields.
        if (obj == null || getClass() != obj.getClass())
            return false;

        DossierPreview dossier = (DossierPreview) obj;
        return mIsRead == dossier.mIsRead
                && (mId == null ? dossier.mId == null : mId.equals(dossier.mId))
                && (mImageUri == null ? dossier.mImageUri == null : mImageUri.equals(dossier.mImageUri))
                && (mTitle == null ? dossier.mTitle == null : mTitle.equals(dossier.mTitle))
                && (mContent == null ? dossier.mContent == null : mContent.equals(dossier.mContent))
                && (mUrl == null ? dossier.mUrl == null : mUrl.equals(dossier.mUrl));
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with the usual 31 multiplier, so equal objects
        // get equal hashes. A null string contributes 0, and the read flag adds 1 or 0.
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mImageUri != null ? mImageUri.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mContent != null ? mContent.hashCode() : 0);
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        result = 31 * result + (mIsRead ? 1 : 0);
        return result;
    }
}
