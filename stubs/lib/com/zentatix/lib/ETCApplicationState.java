// Stand-in for the zentatix analytics SDK (no registry serves it): the app state TCLifeCycleCallbacks
// infers.
package com.zentatix.lib;

public enum ETCApplicationState {
    BACKGROUND,
    FOREGROUND
}
