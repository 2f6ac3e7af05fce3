package com.sybelix.qc.ui.addLocation

import android.widget.Toast
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import logging.Logger
import app.resources2.StringResources

/**
 * Moves the activity's marker position to the city chosen in the autocomplete search.
 */
class AddLocationPlaceListener(private val activity: AddLocationActivity) :
    PlaceSelectionListener {
    override fun onPlaceSelected(place: Place) {
        Toast.makeText(activity.applicationContext, place.displayName, Toast.LENGTH_SHORT).show()
        Logger.log()
        // Before the first location result there is no marker to move.
        if (!activity.hasMarker()) return
        // The double !! throws if the place carries no LatLng. That field is among the requested
        // place fields.
        activity.userMarker.position(
            LatLng(place.location!!.latitude, place.location!!.longitude)
        )
        // The map shows the marker and centres on it there; before the map is ready, onMapReady
        // draws it.
        if (!activity.hasMap()) return
        activity.mMap.clear()
        activity.onMapReady(activity.mMap)
    }

    /**
     * On a search failure the user sees a toast and the marker position is left unchanged.
     */
    override fun onError(status: Status) {
        Toast.makeText(
            activity.applicationContext,
            activity.getString(StringResources.error_location_api),
            Toast.LENGTH_SHORT
        ).show()
        Logger.log()
    }
}
