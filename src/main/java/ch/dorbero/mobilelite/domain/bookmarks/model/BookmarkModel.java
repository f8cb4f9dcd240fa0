/*
 * Holds one bookmarked story as a mutable bean: an id plus the story's date, title, image URI and
 * URL, each read and written through its own getter and setter. It implements Serializable, so
 * instances can be written out as a byte stream and read back.
 */
package ch.dorbero.mobilelite.domain.bookmarks.model;

import java.io.Serializable;
import java.util.Date;

public class BookmarkModel implements Serializable {

    private long mTeasableId;
    /**
     * The setter stores the caller's Date object itself and the getter returns that same object,
     * so changing the Date later also changes this model.
     */
    private Date mStoryDate;
    private String mStoryTitle;
    private String mStoryImageUri;
    private String mStoryUrl;

    public long getTeasableId() {
        return mTeasableId;
    }

    public void setTeasableId(long teasableId) {
        mTeasableId = teasableId;
    }

    public Date getStoryDate() {
        return mStoryDate;
    }

    public void setStoryDate(Date storyDate) {
        mStoryDate = storyDate;
    }

    public String getStoryTitle() {
        return mStoryTitle;
    }

    public void setStoryTitle(String storyTitle) {
        mStoryTitle = storyTitle;
    }

    public String getStoryImageUri() {
        return mStoryImageUri;
    }

    public void setStoryImageUri(String storyImageUri) {
        mStoryImageUri = storyImageUri;
    }

    public String getStoryUrl() {
        return mStoryUrl;
    }

    public void setStoryUrl(String storyUrl) {
        mStoryUrl = storyUrl;
    }
}
