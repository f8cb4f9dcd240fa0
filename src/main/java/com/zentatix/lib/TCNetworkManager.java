/*
 * Receives in-app HTTP request broadcasts and turns each into a TCHTTPOperation on a shared
 * waiting queue. A single lazily created instance holds the queue. registerBroadcastReceiver must
 * run before any request is handled. It stores the application context the operations use and
 * wires up the network receiver, the queue's own receiver and this receiver.
 */
package com.zentatix.lib;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.URLUtil;

import com.zentatix.lib.core.ITCEventListener;
import com.zentatix.lib.core.TCHTTPOperation;
import com.zentatix.lib.core.TCNetworkReceiver;

public class TCNetworkManager extends BroadcastReceiver implements ITCEventListener {

    public final TCWaitingQueue queue;
    @SuppressLint("StaticFieldLeak")
    private static volatile TCNetworkManager INSTANCE;
    /**
     * Null until registerBroadcastReceiver runs, and also the flag that makes registration happen
     * only once.
     */
    private volatile Context appContext;    private TCNetworkReceiver networkReceiver;

    private TCNetworkManager() {
        queue = new TCWaitingQueue();
    }

    public static TCNetworkManager getInstance() {
        if (INSTANCE == null) {
            synchronized (TCNetworkManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TCNetworkManager();
                }
            }
        }
        return INSTANCE;
    }

    public static Boolean isValidURL(String url) {
        return URLUtil.isValidUrl(url);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // Only request intents are handled; response intents also reach this receiver but
            // match no branch. Requests with an invalid url are dropped without notice.
            if(action.equals("TCNotification: HTTP Request")) {
                Boolean validURL = TCNetworkManager.isValidURL(intent.getStringExtra("url"));
                if(validURL) {
                    // POST data is optional; when the extra is missing, getStringExtra gives null.
                    String httpPostData = intent.getStringExtra("POSTData");
                    TCHTTPOperation operation = new TCHTTPOperation(intent.getStringExtra("url"), appContext, httpPostData);
                    queue.add(operation);
                }
            }
        }
    }

    public void registerBroadcastReceiver(Context context) {
        // Later calls, with any context, do nothing, so the receivers are not registered twice.
        if (appContext == null) {
            appContext = context.getApplicationContext();
            networkReceiver = new TCNetworkReceiver(context);
            networkReceiver.registerReceiver();

            queue.registerBroadcastReceiver(context);

            LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter("TCNotification: HTTP Request"));
            LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter("TCNotification: HTTP Response"));
        }
    }

    public TCNetworkReceiver getNetworkReceiver(){
        return  networkReceiver;
    }

}
