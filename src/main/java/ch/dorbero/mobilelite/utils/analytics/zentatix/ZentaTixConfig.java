package ch.dorbero.mobilelite.utils.analytics.zentatix;

import android.content.Context;

/**
 * Values read by ZentaTixWrapper.initialize. Set all three before that call, because they go
 * straight into the ZentaTix constructor.
 */
public class ZentaTixConfig {

    private int mSiteId;
    private int mContainerId;
    private Context mContext;

    public int getSiteId() {
        return mSiteId;
    }

    public void setSiteId(int siteId) {
        mSiteId = siteId;
    }

    public int getContainerId() {
        return mContainerId;
    }

    public void setContainerId(int containerId) {
        mContainerId = containerId;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

}
