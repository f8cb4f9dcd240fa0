/*
 * A title row in the dossier details list, identified by its group and compared by its title.
 */
package ch.dorbero.mobilelite.presentation.dossiers.details.model;

import android.support.annotation.Nullable;

public class HeaderItemUiModel extends BaseDossierDetialItemUiModel {

    private String mTitle;

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
    }

    @Override
    public boolean areItemsTheSame(BaseDossierDetialItemUiModel other) {
        // Any two headers sharing a group id match, so a group holds at most one distinct header.
        // A null own group id throws.
        return other instanceof HeaderItemUiModel && getGroupId().equals(other.getGroupId());
    }

    @Override
    public boolean areContentsTheSame(BaseDossierDetialItemUiModel other) {
        // If this header's title is null, the result is false, so an untitled header always counts
        // as changed.
        return other != null && getTitle() != null && other instanceof HeaderItemUiModel && getTitle().equals(((HeaderItemUiModel) other).getTitle());
    }

}
