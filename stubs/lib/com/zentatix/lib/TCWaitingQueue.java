// Stand-in for the zentatix analytics SDK (no registry serves it): the queue of hits. It keeps every
// operation it is given, in order, and sends none.
package com.zentatix.lib;

import android.content.Context;

import com.zentatix.lib.core.TCHTTPOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TCWaitingQueue {

    private final List<TCHTTPOperation> mOperations = Collections.synchronizedList(new ArrayList<>());

    public void add(TCHTTPOperation operation) {
        mOperations.add(operation);
    }

    /**
     * The queue sends nothing, so it has no connectivity or app state to listen for.
     */
    public void registerBroadcastReceiver(Context context) {
    }

    public List<TCHTTPOperation> getOperations() {
        return new ArrayList<>(mOperations);
    }
}
