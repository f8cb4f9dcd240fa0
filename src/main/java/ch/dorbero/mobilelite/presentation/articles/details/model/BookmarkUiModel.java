/*
 * Holds two flags, whether the article is bookmarked and whether a bookmark change is in progress.
 * Both default to false with the empty constructor.
 */
package ch.dorbero.mobilelite.presentation.articles.details.model;

public class BookmarkUiModel {

    private boolean mIsAdded;
    private boolean mIsProgress;

    /**
     * A factory that does the same as the two-argument constructor.
     */
    public static BookmarkUiModel create(boolean isAdded, boolean isProgress) {
        return new BookmarkUiModel(isAdded, isProgress);
    }

    public BookmarkUiModel() {
    }

    public BookmarkUiModel(boolean isAdded, boolean isProgress) {
        mIsAdded = isAdded;
        mIsProgress = isProgress;
    }

    public boolean isAdded() {
        return mIsAdded;
    }

    public void setAdded(boolean mIsAdded) {
        this.mIsAdded = mIsAdded;
    }

    public boolean isProgress() {
        return mIsProgress;
    }

    public void setProgress(boolean mIsProgress) {
        this.mIsProgress = mIsProgress;
    }
}
