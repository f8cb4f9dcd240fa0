package com.ixlemex.android.rx;

import android.util.Log;

import rx.functions.Action1;

/**
 * Ready-made subscriber actions: NEXT ignores the value, ERROR only logs the throwable.
 */
public class EmptyAction {

    private static final String TAG = "EmptyAction";

    public static final Action1<Object> NEXT = o -> {
    };

    public static final Action1<Throwable> ERROR = throwable -> Log.e(TAG, "Unhandled error", throwable);

    private EmptyAction() {
    }
}
