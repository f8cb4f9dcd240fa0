// Stand-in for Twitter Kit's SessionManager.
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    /**
     * The stand-in keeps no session between sign-ins (each sign-in hands its session to its
     * callback), so there is nothing to drop.
     */
    public void clearActiveSession() {
    }
}
