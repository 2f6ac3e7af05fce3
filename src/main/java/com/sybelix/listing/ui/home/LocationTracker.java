/*
 * Reads a device position once, while it is being constructed from an activity. It checks whether
 * the network and GPS providers are enabled and asks for location permission when neither fine nor
 * coarse is granted. It then registers for updates and copies the provider's last known fix into
 * latitude and longitude. Network is tried first, and GPS only when network left no fix. The
 * finally block unregisters this listener whenever a manager was obtained. The callback methods
 * are empty, so the stored values reflect construction time only.
 */
package com.sybelix.listing.ui.home;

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
import androidx.fragment.app.FragmentActivity;

public final class LocationTracker extends Service implements LocationListener {
    /**
     * The activity given to the constructor; LocationDialogListener starts the settings screen
     * from it.
     */
    public final Context context;

    /**
     * The GPS provider state captured at construction; it is not refreshed later.
     */
    public boolean gpsEnabled = false;
    /**
     * Latitude and longitude stay 0.0 when neither provider yields a last known fix.
     */
    public double latitude;
    public double longitude;
    public Location lastLocation;
    public LocationManager locationManager;
    /**
     * True when at least one provider was enabled at construction, even if no fix was found.
     */
    public boolean canGetLocation = false;

    public LocationTracker(FragmentActivity activity) {
        this.context = activity;
        // Any exception is printed and the constructor returns with the fields set so far. An
        // example is SecurityException when no location permission is held yet at the update
        // request.
        try {
            this.locationManager = (LocationManager) activity.getSystemService(LOCATION_SERVICE);
            this.gpsEnabled = this.locationManager.isProviderEnabled("gps");
            boolean networkEnabled = this.locationManager.isProviderEnabled("network");
            if (gpsEnabled || networkEnabled) {
                this.canGetLocation = true;
                if (networkEnabled) {
                    // Prompts only when both fine and coarse are denied, since checkSelfPermission
                    // returns 0 for granted; 101 is the request code.
                    if ((ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) && (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0))
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
                    // Asks for updates at most every 60000 ms (one minute) and only after 10
                    // metres of movement.
                    this.locationManager.requestLocationUpdates("network", 60000L, 10.0F, this);
                    if (locationManager != null) {
                        this.lastLocation = locationManager.getLastKnownLocation("network");
                        if (lastLocation != null) {
                            this.latitude = lastLocation.getLatitude();
                            this.longitude = lastLocation.getLongitude();
                        }
                    }
                }
                // GPS is consulted only when the network step left no fix. For example, network
                // enabled with a cached fix means GPS is skipped even when it is on.
                if ((gpsEnabled) && (lastLocation == null)) {
                    if ((ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) && (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0))
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
                    this.locationManager.requestLocationUpdates("gps", 60000L, 10.0F, this);
                    if (locationManager != null) {
                        this.lastLocation = locationManager.getLastKnownLocation("gps");
                        if (lastLocation != null) {
                            this.latitude = lastLocation.getLatitude();
                            this.longitude = lastLocation.getLongitude();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Runs on success and on failure alike, unregistering the listener added by either
            // provider branch.
            if (this.locationManager != null) {
                this.locationManager.removeUpdates(this);
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    /**
     * Updates are ignored; the position comes only from the last known fix read at construction.
     */
    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
