// Stand-in for the zentatix analytics SDK (no registry serves it): keeps the last location
// TCLocation reports.
package com.zentatix.lib;

public class TCState {

    private static final TCState INSTANCE = new TCState();

    private Double mLongitude;
    private Double mLatitude;

    public static TCState getInstance() {
        return INSTANCE;
    }

    public synchronized void setLongitudeLatitude(double longitude, double latitude) {
        mLongitude = longitude;
        mLatitude = latitude;
    }

    public synchronized void locationUnavailable() {
        mLongitude = null;
        mLatitude = null;
    }
}
