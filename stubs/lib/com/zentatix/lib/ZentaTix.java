// Stand-in for the zentatix analytics SDK (no registry serves it): the tracker. Like the SDK's entry
// it starts the SDK's own lifecycle, network and location parts; each hit goes as a request
// broadcast to TCNetworkManager, whose waiting queue records it. Nothing is sent.
package com.zentatix.lib;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

public class ZentaTix {

    private final Context mContext;
    private final String mUrl;

    public ZentaTix(int siteId, int containerId, Context context) {
        mContext = context.getApplicationContext();
        // A reserved name that never resolves: the hits are only recorded.
        mUrl = "https://collect.invalid/" + siteId + "/" + containerId;
        ((Application) mContext).registerActivityLifecycleCallbacks(new TCLifeCycleCallbacks(mContext));
        TCNetworkManager.getInstance().registerBroadcastReceiver(mContext);
        TCLocation.getInstance(mContext);
    }

    public void execute(TCAppVars vars) {
        Uri.Builder data = new Uri.Builder();
        for (String key : vars.getData().keySet()) {
            data.appendQueryParameter(key, vars.getData().get(key));
        }
        Intent intent = new Intent("TCNotification: HTTP Request")
                .putExtra("url", mUrl)
                .putExtra("POSTData", data.build().getEncodedQuery());
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
