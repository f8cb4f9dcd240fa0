// Stand-in for Google Play services' GooglePlayServicesUtil (play-services-base; ConnectionResult
// itself is served with play-services-basement). Play services count as installed
// unless the run setting says otherwise: the system property "gms.available" set to false.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return Boolean.parseBoolean(System.getProperty("gms.available", "true")) ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
