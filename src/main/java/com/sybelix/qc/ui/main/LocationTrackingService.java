/*
 * Takes a one-off location snapshot in the constructor from the given context's LocationManager.
 * It uses the network provider first and falls back to GPS only when no last known location was
 * found. For each provider used, it asks for runtime permission if neither coarse nor fine is
 * granted, registers for updates and copies any last known fix into latitude and longitude. The
 * finally block unregisters the listener, so no updates outlive construction.
 */
package com.sybelix.qc.ui.main;

import android.Manifest;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class LocationTrackingService extends Service implements LocationListener {
    public LocationManager locationManager;
    public final Context context;
    /**
     * gpsEnabled is the GPS provider state at construction; hasProvider becomes true when GPS or
     * network was enabled.
     */
    public boolean gpsEnabled;
    public boolean hasProvider;
    /**
     * Stay 0.0 unless a last known location was found; since 0.0 is a valid coordinate, check
     * lastLocation to tell the cases apart.
     */
    public double latitude;
    public double longitude;
    public Location lastLocation;

    public LocationTrackingService(Context context) {
        this.gpsEnabled = false;
        this.hasProvider = false;
        this.context = context;
        try {
            // A null manager makes the next line throw; the catch handles it and finally then
            // skips removeUpdates.
            LocationManager systemManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            this.locationManager = systemManager;
            this.gpsEnabled = systemManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isProviderEnabled = this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // Example: GPS off and network on sets hasProvider and takes the network branch, while
            // both off skips all location work and leaves hasProvider false.
            if (this.gpsEnabled || isProviderEnabled) {
                this.hasProvider = true;
                if (isProviderEnabled) {
                    boolean coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    boolean fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    if (!coarseLocation && !fineLocation) {
                        // The cast throws ClassCastException when the context is not an Activity.
                        // The request only shows a prompt and returns at once, so the next call
                        // can still run without permission and throw SecurityException; both are
                        // caught below.
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                101);
                    }
                    // Minimum interval 60000 ms and minimum distance 10 m; the registration is
                    // removed again in finally.
                    this.locationManager.requestLocationUpdates("network", 60000, 10.0f, this);
                    LocationManager currentManager = this.locationManager;
                    if (currentManager != null) {
                        Location lastKnownLocation = currentManager.getLastKnownLocation("network");
                        this.lastLocation = lastKnownLocation;
                        if (lastKnownLocation != null) {
                            this.latitude = lastKnownLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
                // GPS is consulted only when network gave no fix, for example when network is
                // disabled or its last known location is null.
                if (this.gpsEnabled && this.lastLocation == null) {
                    boolean coarseLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    boolean fineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    if (!coarseLocation && !fineLocation) {
                        ActivityCompat.requestPermissions((Activity) context,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                101);
                    }
                    this.locationManager.requestLocationUpdates("gps", 60000, 10.0f, this);
                    LocationManager currentManager = this.locationManager;
                    if (currentManager != null) {
                        Location lastKnownLocation = currentManager.getLastKnownLocation("gps");
                        // May store null again, in which case latitude and longitude keep their
                        // defaults.
                        this.lastLocation = lastKnownLocation;
                        if (lastKnownLocation != null) {
                            this.latitude = lastKnownLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed, so construction completes with whatever fields were set
            // before the failure.
            e.printStackTrace();
        } finally {
            if (this.locationManager != null) {
                // Runs on every path, so the listener registered above never stays registered
                // after the constructor returns.
                this.locationManager.removeUpdates(this);
            }
        }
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

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
