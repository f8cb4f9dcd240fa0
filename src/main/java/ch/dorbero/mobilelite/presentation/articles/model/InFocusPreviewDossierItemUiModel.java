/*
 * In-focus preview of a dossier, adding one preview text to the shared image URI, id and URL.
 * Items match by id through Objects.equals, so two null ids also match, and contents always
 * compare as different.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import java.util.Objects;

public class InFocusPreviewDossierItemUiModel extends InFocusPreviewItemUiModel {
    private String mDossierPreviewText;

    public String getDossierPreviewText() {
        return mDossierPreviewText;
    }

    public void setDossierPreviewText(String dossierPreviewText) {
        this.mDossierPreviewText = dossierPreviewText;
    }

    @Override
    public boolean areItemsTheSame(InFocusPreviewItemUiModel other) {
        return Objects.equals(getId(), other.getId());
    }

    @Override
    public boolean areContentsTheSame(InFocusPreviewItemUiModel other) {
        return false;
    }
}
