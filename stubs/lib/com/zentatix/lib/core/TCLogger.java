// Stand-in for the zentatix analytics SDK (no registry serves it): writes SDK messages to the log at
// the level given.
package com.zentatix.lib.core;

import android.util.Log;

public class TCLogger {

    private static final TCLogger INSTANCE = new TCLogger();

    public static TCLogger getInstance() {
        return INSTANCE;
    }

    public void logMessage(String message, int logLevel) {
        Log.println(logLevel, "ZentaTix", message);
    }
}
