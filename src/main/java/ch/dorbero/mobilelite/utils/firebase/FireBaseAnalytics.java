/*
 * Singleton that forwards screen names and user properties to Firebase Analytics for an activity,
 * and does nothing when the activity is null. Property updates are picked by an integer type: 0
 * sets the logged-in flag from whether a session exists, and 1 sets the given key and value.
 */
package ch.dorbero.mobilelite.utils.firebase;

import android.app.Activity;

import ch.dorbero.mobilelite.data.api.SessionProvider;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FireBaseAnalytics {

    private static final FireBaseAnalytics ourInstance = new FireBaseAnalytics();

    SessionProvider sessionProvider;

    public static FireBaseAnalytics getInstance() {
        return ourInstance;
    }

    private FireBaseAnalytics() {
    }

    public void setFireBaseScreenName(Activity activity, String screenName) {
        if (activity != null) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
        }
    }

    public void setFireBasePropertyName(Activity activity, String userPropertyKey, String userPropertyValue, int type) {

        if (activity != null) {

            // A new SessionProvider is built on every call and stored in a field that every caller
            // of the singleton shares.
            sessionProvider = new SessionProvider(activity);

            // type 0: logged-in status, type 1: the given key and value
            if (type == 0) {
                if (sessionProvider.getSession() != null) {
                    FirebaseAnalytics.getInstance(activity).setUserProperty(FirebasePropertyName.isLoggedIn, FirebasePropertyName.isLogTrue);
                } else {

                    FirebaseAnalytics.getInstance(activity).setUserProperty(FirebasePropertyName.isLoggedIn, FirebasePropertyName.isLogFalse);
                }
            } else if (type == 1) {
                // Only type 1 reaches this line; a type other than 0 or 1 sets no property.
                FirebaseAnalytics.getInstance(activity).setUserProperty(userPropertyKey, userPropertyValue);
            }
        }
    }
}
