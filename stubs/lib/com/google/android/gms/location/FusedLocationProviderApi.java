// Stand-in for Google Play services' fused location provider. There is no location device: no
// fix is ever known or delivered.
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;

public class FusedLocationProviderApi {

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
    }

    public Location getLastLocation(GoogleApiClient client) {
        return null;
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
    }
}
