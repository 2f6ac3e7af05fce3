/*
 * Reads a one-time device location while it is being constructed. It asks the network provider
 * first and the GPS provider only when that gives no fix. It stores the last known fix in
 * lastLocation, latitude and longitude, and records provider state in gpsEnabled and
 * anyProviderEnabled. Update requests are removed in the finally block before the constructor
 * returns, so the fields hold a snapshot and the empty listener callbacks add nothing. Any
 * exception is printed and swallowed, leaving the fields at their defaults of false, null and 0.0.
 */
package com.sybelix.common.ui.activities.address.addnewaddress;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class LocationTracker extends Service implements LocationListener {
    public final Context context;
    public double latitude;
    public LocationManager locationManager;
    public double longitude;
    public boolean gpsEnabled = false;
    /**
     * True when GPS or network is enabled, even if no fix was obtained.
     */
    public boolean anyProviderEnabled = false;
    public Location lastLocation = null;

    public LocationTracker(Context context) {
        this.context = context;
        try {
            this.locationManager = (LocationManager) this.context.getSystemService("location");
            this.gpsEnabled = this.locationManager.isProviderEnabled("gps");
            boolean networkEnabled = this.locationManager.isProviderEnabled("network");
            if (this.gpsEnabled || networkEnabled) {
                this.anyProviderEnabled = true;
                if (networkEnabled) {
                    // 0 is PERMISSION_GRANTED, so the prompt appears only when neither fine nor
                    // coarse location is granted, and it needs context to be an Activity.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        // The prompt returns at once, so without a prior grant the following
                        // requestLocationUpdates throws SecurityException, which the catch
                        // swallows; 101 is the code that onRequestPermissionsResult receives.
                        ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
                    }
                    // Asks for updates at most every 60000 ms (60 s) and at least 10 m apart.
                    this.locationManager.requestLocationUpdates("network", 60000L, 10.0f, this);
                    LocationManager locationManager = this.locationManager;
                    if (locationManager != null) {
                        Location lastKnownLocation = locationManager.getLastKnownLocation("network");
                        this.lastLocation = lastKnownLocation;
                        if (lastKnownLocation != null) {
                            this.latitude = lastKnownLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
                // Fall back to GPS only when the network provider gave no fix
                if (this.gpsEnabled && this.lastLocation == null) {
                    if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
                    }
                    this.locationManager.requestLocationUpdates("gps", 60000L, 10.0f, this);
                    LocationManager locationManager2 = this.locationManager;
                    if (locationManager2 == null) {
                        // Returning here still runs the finally block.
                        return;
                    }
                    Location lastKnownLocation2 = locationManager2.getLastKnownLocation("gps");
                    this.lastLocation = lastKnownLocation2;
                    if (lastKnownLocation2 != null) {
                        this.latitude = lastKnownLocation2.getLatitude();
                        this.longitude = this.lastLocation.getLongitude();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.locationManager != null) {
                // Runs on success, on failure and on early return, so no updates outlive
                // construction.
                this.locationManager.removeUpdates(this);
            }
        }
    }

    /**
     * Left empty; fixes come only from getLastKnownLocation.
     */
    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }
}
