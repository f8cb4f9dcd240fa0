// Stand-in for the zentatix analytics SDK (no registry serves it): the debug level setting. The
// stand-in's logger writes every message, so the level changes nothing.
package com.zentatix.lib.core;

public class TCDebug {

    public static void setDebugLevel(int debugLevel) {
    }
}
