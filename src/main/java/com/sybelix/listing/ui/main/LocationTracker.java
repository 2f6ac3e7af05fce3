/*
 * Reads a one-off device position in the constructor. It checks which providers are enabled,
 * registers for updates and copies the last known fix into latitude and longitude. The network
 * provider is tried first, and GPS is tried only when GPS is on and the network gave no fix. The
 * listener callbacks are empty and onBind returns no binder, so the public fields are the only
 * output.
 */
package com.sybelix.listing.ui.main;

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

public final class LocationTracker extends Service implements LocationListener {
    public final Context context;
    public boolean gpsEnabled = false;
    /**
     * True when the network provider, the GPS provider or both are enabled. When it is false,
     * latitude and longitude stay at 0.0.
     */
    public boolean providerAvailable = false;
    /**
     * Stays null when no provider is enabled or when no enabled provider had a cached fix.
     */
    public Location lastLocation;
    public double latitude;
    public double longitude;
    public LocationManager locationManager;

    public LocationTracker(Context context) {
        this.context = context;

        try {
            Object systemService = context.getSystemService(Context.LOCATION_SERVICE);
            this.locationManager = (LocationManager) systemService;
            LocationManager locationManager = this.locationManager;
            this.gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (networkEnabled || this.gpsEnabled) {
                this.providerAvailable = true;
                if (networkEnabled) {
                    // requestPermissions only starts the system prompt, so the calls below run
                    // before the user answers. Without a grant, requestLocationUpdates throws
                    // SecurityException, which the catch block prints. When permission is missing,
                    // the cast also requires an Activity context.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                    }
                    // Updates are requested at most every 60000 ms and after 10 m of movement.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000L, 10.0F, (LocationListener) this);
                    LocationManager lm = this.locationManager;
                    if (lm != null) {
                        lastLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        Location loc = lastLocation;
                        if (loc != null) {
                            latitude = loc.getLatitude();
                            longitude = loc.getLongitude();
                        }
                    }
                }
                // Example: with both providers on and a cached network fix, this block is skipped.
                // With a null network fix, the GPS result overwrites lastLocation.
                if (this.gpsEnabled && this.lastLocation == null) {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                    }
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60000L, 10.0F, (LocationListener) this);
                    LocationManager lm2 = this.locationManager;
                    if (lm2 != null) {
                        lastLocation = lm2.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        Location loc2 = lastLocation;
                        if (loc2 != null) {
                            latitude = loc2.getLatitude();
                            longitude = loc2.getLongitude();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the listener is unregistered before the constructor returns.
            if (this.locationManager != null) {
                this.locationManager.removeUpdates((LocationListener) this);
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returns null, so no client can bind to this service.
        return null;
    }

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

}
