/*
 * Reads a one-time location fix when it is constructed. It checks which providers are on, asks for
 * location permission if it is missing, registers for updates and then reads the last known
 * location from the network provider, falling back to GPS. The finally block unregisters the
 * listener before the constructor returns, so the fields hold only that one reading and the empty
 * listener callbacks are never relied on.
 */
package com.project.sybelix.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

@SuppressLint("ServiceCast")
public final class LocationTracker extends Service implements LocationListener {
    /**
     * Must be an Activity whenever permission is missing, because the permission request casts it
     * to Activity.
     */
    public final Context context;

    // flag for GPS status
    public boolean gpsEnabled = false;

    // flag for whether any location provider is enabled
    public boolean canGetLocation = false;

    /**
     * Stays null when neither provider has a cached fix, in which case latitude and longitude keep
     * their default 0.0.
     */
    public Location lastLocation; // location
    public double latitude; // latitude
    public double longitude; // longitude

    public LocationManager locationManager; // Declaring a Location Manager

    public LocationTracker(Context context) {
        this.context = context;

        try {
            // Any exception from here on, such as a missing permission or a context that is not an
            // Activity, is caught below and printed, leaving whatever fields were already set.
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            this.gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // For example, with GPS off and network on, canGetLocation becomes true and only the
            // network branch runs.
            if (!this.gpsEnabled && !networkEnabled) {
                this.canGetLocation = false;
            } else {
                this.canGetLocation = true;
                // First getting location from Network Provider
                if (networkEnabled) {

                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
                        // The permission request does not wait for the user's answer, so if
                        // permission is still missing, the update request just below throws a
                        // SecurityException that the catch block handles. Request code 101 comes
                        // back to the Activity's permission result callback.
                        ActivityCompat.requestPermissions((Activity)context,
                                new String[] {   Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION }, 101);
                    }
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            // Minimum time interval for update
                            // to query location
                            // 1 minute, in milliseconds
                            60 * 1000,
                            // Minimum distance change for update
                            // to query location
                            // 10 meters
                            10,
                            this);
                    if (locationManager != null) {
                        // Only the cached fix is read; the update request above is removed in
                        // finally before any new fix can arrive.
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }

                }
                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled && lastLocation==null) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity)context,
                                new String[] {   Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION }, 101);
                    }
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            // Minimum time interval for update
                            // to query location
                            // 1 minute, in milliseconds
                            60 * 1000,
                            // Minimum distance change for update
                            // to query location
                            // 10 meters
                            10,
                            this);
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }


                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the listener is never left registered once the
            // constructor returns.
            if (locationManager != null) {
                locationManager.removeUpdates(this);
            }
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to it as a bound service.
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

}
