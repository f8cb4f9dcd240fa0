/*
 * UI model for a feed row that groups in-focus preview items. It counts as the same row as another
 * one when their int local ids match, and as having the same content when their preview lists are
 * equal element by element in order, using the preview models' equals.
 */
package ch.dorbero.mobilelite.presentation.articles.model;

import java.util.List;

public class InFocusItemUiModel extends BaseItemUiModel {
    private int mLocalId;
    private List<InFocusPreviewItemUiModel> mInFocusPreviewItems;

    @Override
    public boolean areItemsTheSame(BaseItemUiModel other) {
        return (other instanceof InFocusItemUiModel)
                && ((InFocusItemUiModel) other).getLocalId() == getLocalId();
    }

    @Override
    public boolean areContentsTheSame(BaseItemUiModel other) {
        if (other instanceof InFocusItemUiModel) {
            // List.equals calls each preview's equals, which looks only at image URI, id, URL and
            // exact class, so a change to a preview's title or text alone still counts as the same
            // content.
            return ((InFocusItemUiModel) other).getInFocusPreviewItems().equals(getInFocusPreviewItems());
        }
        return false;
    }

    public int getLocalId() {
        return mLocalId;
    }

    public void setLocalId(int localId) {
        this.mLocalId = localId;
    }

    public List<InFocusPreviewItemUiModel> getInFocusPreviewItems() {
        return mInFocusPreviewItems;
    }

    public void setInFocusPreviewItems(List<InFocusPreviewItemUiModel> inFocusPreviewItems) {
        this.mInFocusPreviewItems = inFocusPreviewItems;
    }
}
