// Stand-in for the zentatix analytics SDK (no registry serves it): the connectivity watcher. Nothing
// is sent, so there is nothing to hold back while offline and it registers for nothing.
package com.zentatix.lib.core;

import android.content.Context;

public class TCNetworkReceiver {

    public TCNetworkReceiver(Context context) {
    }

    public void registerReceiver() {
    }
}
