/*
 * Feeds device location into TCState through the Google Play services fused location provider.
 * getInstance creates one shared instance, but only once fine location permission is granted. The
 * constructor then builds and connects a GoogleApiClient when Play services is available. Once
 * connected, onConnected requests periodic updates and pushes the last known position, and
 * onLocationChanged keeps pushing each update. The battery callbacks stop and restart the updates
 * on the same client.
 */
package com.zentatix.lib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.core.TCPermissions;

public class TCLocation implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener
{
    @SuppressLint("StaticFieldLeak")
    private static volatile TCLocation INSTANCE;
    private Context appContext;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Update interval in milliseconds; it is read only when the instance is constructed, so it
     * must be set before the first successful getInstance. Zero selects the default.
     */
    public static int GPSInterval;
    public static TCLocation getInstance(Context context)
    {
        //checking for permissions to access the fine location

        boolean permission = TCPermissions.checkForPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

        // Double-checked locking on the volatile field creates at most one instance.
        if(permission == true) {
            if (INSTANCE == null) {
                synchronized (TCLocation.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new TCLocation(context);
                    }
                }
            }
            return INSTANCE;
        }
        // if no permission is granted we cannot instatiate it
        else {
            // permission not granted log error
            TCLogger.getInstance().logMessage("Please ask permission to use LOCATION before instantiating TCLocation", Log.ERROR);
            // Without permission the existing instance is returned, or null if none was created
            // yet.
            return INSTANCE;
        }
    }
    private TCLocation(Context context)
    {
	    // The application context is stored rather than the caller's, so the static instance holds
	    // no activity.
	    this.appContext = context.getApplicationContext();
	    
	    // Without Play services no client or request is created and googleApiClient stays null.
	    if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.appContext) == ConnectionResult.SUCCESS){
	        googleApiClient = new GoogleApiClient.Builder(appContext)
	                .addConnectionCallbacks(this)
	                .addOnConnectionFailedListener(this)
	                .addApi(LocationServices.API)
	                .build();
	
	        locationRequest = LocationRequest.create();
	
	        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
	        // defaults to 30 minutes when not set
	        if(GPSInterval==0){
		        // Default is 30 minutes: 30 * 60 * 1000 = 1,800,000 ms.
		        GPSInterval = 30*60*1000;
	        }
	        locationRequest.setInterval(GPSInterval);
	
	
	        googleApiClient.connect();
	    }
    }
    @Override
    public void onConnected(Bundle connectionHint)
    {
        // Permission is checked again because a runtime permission can be revoked after the
        // instance exists.
        boolean permission = TCPermissions.checkForPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION);
        if(permission == true) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            // The cached last position gives TCState a value before the first periodic update; a
            // null result is skipped.
            Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

            if (location != null) {
	            TCState.getInstance().setLongitudeLatitude(location.getLongitude(), location.getLatitude());
            }
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects right away and tells TCState the location is unavailable meanwhile.
        googleApiClient.connect();
        //put event locationunavaialble in TCState
        TCState.getInstance().locationUnavailable();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        TCLogger.getInstance().logMessage("Location error: "+result.getErrorCode(), Log.ERROR);
    }

	@Override
	public void onLocationChanged(Location location)
    {
        TCState.getInstance().setLongitudeLatitude(location.getLongitude(), location.getLatitude());

    }

    public void onLowBattery(){
        this.stopListeningToLocation();

    }

    public void stopListeningToLocation(){
        // Only a connected client has updates to remove; otherwise TCState is left unchanged.
        if(googleApiClient.isConnected()){
            //the call is just : remove updates
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            TCState.getInstance().locationUnavailable();
        }
    }

    public void onBatteryAvailable()
    {
        // Resumes updates only on a connected client with permission still granted; a disconnected
        // client gets them again through onConnected.
        if (googleApiClient.isConnected()) {

            boolean permission = TCPermissions.checkForPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION);

            if (permission == true) {
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
            }
        }

    }
}
