/*
 * Infers whether the app went to background or foreground from the order of activity lifecycle
 * callbacks. Each callback appends its event name to a short history, which is dropped when the
 * gap since the previous event exceeds a threshold. After a stop or resume, the tail of the
 * history is matched against fixed patterns. A match sends a local broadcast and updates the
 * static state, shared by all instances. That state starts as BACKGROUND, so the first qualifying
 * resume is reported.
 */
package com.zentatix.lib;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

@TargetApi(14)
class TCLifeCycleCallbacks implements Application.ActivityLifecycleCallbacks
{
    private final Context applicationContext;
    /**
     * Event names in arrival order since the last reset; patterns are matched at its end.
     */
    List<String> events;
    /**
     * Time of the previous event in TCPredefinedVariables.getNow units, used to detect gaps.
     */
    long lastEvent;
    
    private static String kTCOnActivityCreated = "onActivityCreated";
    private static String kTCOnActivityStarted = "onActivityStarted";
    private static String kTCOnActivityResumed = "onActivityResumed";
    private static String kTCOnActivityPaused = "onActivityPaused";
    private static String kTCOnActivityStopped = "onActivityStopped";
    private static String kTCOnActivitySaveInstanceState = "onActivitySaveInstanceState";
    private static String kTCOnActivityDestroyed = "onActivityDestroyed";

    static ETCApplicationState state = ETCApplicationState.BACKGROUND;

    public TCLifeCycleCallbacks(Context applicationContext) {
        this.applicationContext = applicationContext;

        events = new ArrayList<>();
        lastEvent = TCPredefinedVariables.getInstance().getNow();
    }

    /**
     * Events more than 3 time units apart reset the history first, so patterns only match
     * callbacks that arrive close together; for example lastEvent 10 and now 14 give 4 > 3 and
     * clear it.
     */
    private void addNewEvent(String event) {
        long now = TCPredefinedVariables.getInstance().getNow();
        long interval = now - lastEvent;
        final long kTCTimeToFlushLifeCycleEvents = 3;
        if (interval > kTCTimeToFlushLifeCycleEvents) {
            events.clear();
        }

        events.add(event);
        lastEvent = now;
    }

    /**
     * Background is the tail paused, save instance state, stopped; the history is cleared on a
     * match so the same sequence is not counted twice.
     */
    private Boolean checkIsBackground() {
        int length = events.size();
        final int sequenceLength = 3;
        if (length > sequenceLength - 1) {
            if (events.get(length - sequenceLength).equals(kTCOnActivityPaused)
                    &&
                    (events.get(length - sequenceLength + 1).equals(kTCOnActivitySaveInstanceState))
                    &&
                    (events.get(length - sequenceLength + 2).equals(kTCOnActivityStopped))) {

                events.clear();
                return true;
            }
        }
        return false;
    }

    /**
     * Foreground is the tail started, resumed, unless the event four from the end is a pause. For
     * example paused, created, started, resumed fails, while created, started, resumed passes.
     */
    private Boolean checkIsForeground() {
        int length = events.size();
        final int sequenceLength = 2;
        if (length > sequenceLength - 1) {
            if (events.get(length - sequenceLength).equals(kTCOnActivityStarted)
                    &&
                    (events.get(length - sequenceLength + 1).equals(kTCOnActivityResumed))) {
                // The length test comes first so the element at length - 4 is only read when it
                // exists; histories of three or fewer events pass.
                return length <= sequenceLength + 1 || !events.get(length - sequenceLength - 2).equals(kTCOnActivityPaused);
            }
        }
        return false;
    }


    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        addNewEvent(kTCOnActivityCreated);
    }

    public void onActivityStarted(Activity activity)
    {
        addNewEvent(kTCOnActivityStarted);
    }

    public void onActivityResumed(Activity activity)
    {
        addNewEvent(kTCOnActivityResumed);

        // The state check keeps a foreground broadcast from repeating while already in foreground.
        if (state != ETCApplicationState.FOREGROUND && checkIsForeground() == true) {

            Intent intent = new Intent("TCNotification: On Foreground");
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);

            state = ETCApplicationState.FOREGROUND;
        }
    }

    public void onActivityPaused(Activity activity)
    {
        addNewEvent(kTCOnActivityPaused);
    }

    public void onActivityStopped(Activity activity)
    {
        addNewEvent(kTCOnActivityStopped);

        // There is no state check here, so every matching sequence broadcasts again.
        if (checkIsBackground() == true) {
            Intent intent = new Intent("TCNotification: On Background");
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent);

            state = ETCApplicationState.BACKGROUND;
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        addNewEvent(kTCOnActivitySaveInstanceState);
    }

    public void onActivityDestroyed(Activity activity)
    {
        addNewEvent(kTCOnActivityDestroyed);
    }
}
