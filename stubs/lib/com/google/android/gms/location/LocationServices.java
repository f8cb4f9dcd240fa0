// Stand-in for Google Play services location (play-services-location needs play-services-base,
// whose clients do not run under Robolectric): the location API entry. No location device is
// rebuilt.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    /**
     * Takes no options.
     */
    public static final Api<Void> API = new Api<>("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
