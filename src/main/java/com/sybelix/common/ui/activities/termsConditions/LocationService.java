/*
 * Reads the device's last known position once, in the constructor, trying the network provider
 * first and the GPS provider second, and leaves latitude and longitude at 0.0 when neither has
 * one. It asks for location permission through the given context, which must be an Activity for
 * that cast to succeed. It starts location updates and stops them again before returning, so the
 * listener callbacks receive nothing. Any exception in these steps is printed and swallowed, and
 * the flags and coordinates keep the values set so far. showSettingsAlert opens a dialog whose
 * buttons are handled by LocationDialogListener.
 */
package com.sybelix.common.ui.activities.termsConditions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class LocationService extends Service implements LocationListener {
    public LocationManager locationManager;

    public Location lastLocation;

    public boolean isGPSEnabled;

    /**
     * True when either the GPS or the network provider was enabled at construction.
     */
    public boolean isProviderAvailable;

    public double latitude;

    public double longitude;

    public final Context context;

    public LocationService(Context context) {
        this.isGPSEnabled = false;
        this.isProviderAvailable = false;
        this.context = context;
        try {
            this.locationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
            this.isGPSEnabled = this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isProviderEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (this.isGPSEnabled || isProviderEnabled) {
                this.isProviderAvailable = true;
                if (isProviderEnabled) {
                    // The permission request is asynchronous, so the grant is not known at this
                    // point. If permission is still missing, the next call throws
                    // SecurityException, which the catch below prints. Results reach the activity
                    // with request code 101.
                    if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions((Activity)this.context, new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, 101);
                    // Asks for updates at intervals of at least 60000 ms and after at least 10 m
                    // of movement, with this object as the listener.
                    this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 10.0F, this);
                    if (this.locationManager != null) {
                        this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (this.lastLocation != null) {
                            this.latitude = this.lastLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
                // GPS is tried only if the network provider gave no last known location, whether
                // it was disabled or simply had no fix.
                if (this.isGPSEnabled && this.lastLocation == null) {
                    if (ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        ActivityCompat.requestPermissions((Activity)this.context, new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, 101);
                    this.locationManager .requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000L, 10.0F, this);
                    if (this.locationManager != null) {
                        this.lastLocation = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (this.lastLocation != null) {
                            this.latitude = this.lastLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
                // Unregisters this listener at once, so the coordinates come only from the last
                // known locations read above.
                this.locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            // Permission, provider and cast failures all end here, and the fields keep whatever
            // they held when the failure happened.
            e.printStackTrace();
        }
    }

    /**
     * Left empty, because updates are removed in the constructor and this object does not track
     * movement.
     */
    @Override
    public void onLocationChanged(Location location) {}

    @Override
    public void onProviderDisabled(String provider) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind to this service.
        return null;
    }

    /**
     * Asks the user to turn on location: "Settings" opens the system location settings, "Cancel"
     * only closes the dialog.
     */
    public void showSettingsAlert() {
        // Each button gets its own listener, and the stored index, 0 for Settings and 1 for
        // Cancel, decides what happens.
        new AlertDialog.Builder(context)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to settings menu?")
                .setPositiveButton("Settings", new LocationDialogListener(this, 0))
                .setNegativeButton("Cancel", new LocationDialogListener(this, 1))
                .show();
    }
}
