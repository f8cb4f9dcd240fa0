/*
 * In-focus preview of an article, adding a preview title and text to the shared image URI, id and
 * URL. Two previews are the same item when their ids are equal, two nulls included, and their
 * contents always compare as different.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import java.util.Objects;

public class InFocusPreviewArticleItemUiModel extends InFocusPreviewItemUiModel {
    private String mPreviewTitle;
    private String mPreviewText;

    public String getPreviewTitle() {
        return mPreviewTitle;
    }

    public void setPreviewTitle(String previewTitle) {
        this.mPreviewTitle = previewTitle;
    }

    public String getPreviewText() {
        return mPreviewText;
    }

    public void setPreviewText(String previewText) {
        this.mPreviewText = previewText;
    }

    @Override
    public boolean areItemsTheSame(InFocusPreviewItemUiModel other) {
        // Objects.equals treats two null ids as equal, and the other item can be a dossier
        // preview, so an article and a dossier with the same id also match.
        return Objects.equals(getId(), other.getId());
    }

    @Override
    public boolean areContentsTheSame(InFocusPreviewItemUiModel other) {
        // Always false, whatever the other item holds.
        return false;
    }
}
