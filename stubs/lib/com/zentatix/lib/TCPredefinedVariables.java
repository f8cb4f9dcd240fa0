// Stand-in for the zentatix analytics SDK (no registry serves it): the clock TCLifeCycleCallbacks
// reads, in seconds.
package com.zentatix.lib;

public class TCPredefinedVariables {

    private static final TCPredefinedVariables INSTANCE = new TCPredefinedVariables();

    public static TCPredefinedVariables getInstance() {
        return INSTANCE;
    }

    public long getNow() {
        return System.currentTimeMillis() / 1000;
    }
}
