package ch.dorbero.mobilelite.domain.articles.caching;

import java.util.Date;

/**
 * A web resource of an article saved in the cache directory, kept in the RESOURCES_MAP book.
 */
public class ResourceModel {

    /**
     * 0 image, 1 css, 2 js.
     */
    private int mType;
    private String mFilePath;
    private Date mLastUpdated;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public Date getLastUpdated() {
        return mLastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        mLastUpdated = lastUpdated;
    }
}
