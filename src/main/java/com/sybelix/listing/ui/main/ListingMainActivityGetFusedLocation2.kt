/*
 * Receives a possibly null location and writes its coordinates onto the activity before choosing
 * the next step.
 */
package com.sybelix.listing.ui.main

import android.location.Location

internal class ListingMainActivityGetFusedLocation2(private val activity: ListingMainActivity) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location != null) {
            activity.latitude = location.latitude
            activity.longitude = location.longitude
            // Either coordinate exactly 0.0 counts as unusable, so latitude 0.0 with longitude
            // 12.5 triggers fetchLocation rather than reverseGeocode.
            if (activity.latitude != 0.0 && activity.longitude != 0.0) {
                activity.reverseGeocode(activity.latitude, activity.longitude)
            } else {
                activity.fetchLocation()
            }
        } else {
            activity.fetchLocation()
        }
    }

}
