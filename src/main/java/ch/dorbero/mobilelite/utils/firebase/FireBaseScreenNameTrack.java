package ch.dorbero.mobilelite.utils.firebase;

import android.app.Activity;

import ch.dorbero.mobilelite.data.api.SessionProvider;

//This Class is use for FireBase Analytics.

public class FireBaseScreenNameTrack {

    SessionProvider sessionProvider;

    /**
     * Sets the current screen name and updates the logged-in user property.
     */

    public static void trackWithScreenNameFirebase(Activity activity, String screenName) {
        FireBaseAnalytics.getInstance().setFireBaseScreenName(activity, screenName);
        // For type 0 the key and value are ignored, so the logged-in property is refreshed on
        // every screen tracked.
        firebaseSetUserProperty(activity, "", "", 0);
    }

    /**
     * Call for FireBase Analytics UserProperty
     */
    public static void firebaseSetUserProperty(Activity activity, String userPropertyKey, String userPropertyValue, int type) {

        FireBaseAnalytics.getInstance().setFireBasePropertyName(activity, userPropertyKey, userPropertyValue, type);
    }
}
