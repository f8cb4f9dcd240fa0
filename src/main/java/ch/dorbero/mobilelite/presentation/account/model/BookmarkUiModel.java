/*
 * Mutable holder for one bookmarked story as the profile list shows it: the story's id, date,
 * title, image location and link, plus two display flags. The flags do not come from the domain
 * model. Mapper sets them when it creates the object, and the bookmarks adapter changes them per
 * teasable id to switch the icon and the progress bar.
 */
package ch.dorbero.mobilelite.presentation.account.model;

import java.util.Date;

/**
 * Bookmark model
 */
public class BookmarkUiModel {

    private long mTeasableId;

    private Date mStoryDate;

    private String mStoryTitle;

    private String mStoryImageUri;

    /**
     * When true the adapter shows the active icon and a tap requests a delete; when false it shows
     * the plain icon and a tap requests an undo.
     */
    private boolean isActive;

    /**
     * When true the adapter hides the button and shows a progress bar in its place.
     */
    private boolean isInProcess;

    private String mStoryUrl;

    public long getTeasableId() {
        return mTeasableId;
    }

    public void setTeasableId(long pTeasableId) {
        mTeasableId = pTeasableId;
    }

    public Date getStoryDate() {
        return mStoryDate;
    }

    public void setStoryDate(Date pStoryDate) {
        mStoryDate = pStoryDate;
    }

    public String getStoryTitle() {
        return mStoryTitle;
    }

    public void setStoryTitle(String pStoryTitle) {
        mStoryTitle = pStoryTitle;
    }

    public String getStoryImageUri() {
        return mStoryImageUri;
    }

    public void setStoryImageUri(String pStoryImageUri) {
        mStoryImageUri = pStoryImageUri;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean pActive) {
        isActive = pActive;
    }

    public boolean isInProcess() {
        return isInProcess;
    }

    public void setInProcess(boolean pInProcess) {
        isInProcess = pInProcess;
    }

    public String getStoryUrl() {
        return mStoryUrl;
    }

    public void setStoryUrl(String pStoryUrl) {
        mStoryUrl = pStoryUrl;
    }
}
