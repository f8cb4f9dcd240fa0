/*
 * Gives every model a flag, false by default, that tells whether its data came from a cache.
 */
package ch.dorbero.mobilelite.domain.common.model;

/**
 * Base class for models
 */
public abstract class BaseModel {

    private boolean mIsCacheData = false;

    public boolean isCacheData() {
        return mIsCacheData;
    }

    public void setCacheData(boolean isCacheData) {
        this.mIsCacheData = isCacheData;
    }
}
