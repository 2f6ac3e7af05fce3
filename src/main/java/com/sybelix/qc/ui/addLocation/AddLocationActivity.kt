/*
 * Lets the user pick a point on a Google map and hands its coordinates back to the calling
 * activity. onCreate binds the layout by hand, requests the map asynchronously and sets up a
 * city-only place search, while onResume asks for the current location and builds a draggable
 * marker from it or from fixed fallback coordinates. The map and the location can arrive in either
 * order, so onMapReady and the location callback each check whether the other has run, and
 * whichever comes second draws the marker. Drags and place selections move that one MarkerOptions,
 * whose position the add button returns.
 */
package com.sybelix.qc.ui.addLocation

import android.location.Location
import android.os.Bundle
import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import util.CollectionUtils
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.address.addnewaddress.NeverCancelledToken
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.sybelix.qc.databinding.ActivityAddLocationBinding
import app.resources.DrawableIds
import com.sybelix.qc.R.layout as LayoutIds
import app.resources2.StringResources
import com.sybelix.qc.R.id as ViewIds

class AddLocationActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerDragListener {
    /**
     * Last fetched or fallback coordinates, written only by the location callback; the returned
     * result is read from userMarker instead.
     */
    var latitude = 0.0

    /**
     * Options for the single user marker, rebuilt on each location result and moved by drags and
     * place selections; it stays uninitialised until the first location result, which hasMarker,
     * onMapReady and returnLocation check.
     */
    lateinit var userMarker: MarkerOptions

    var longitude = 0.0

    /**
     * Assigned in onCreate only after all five required child views were found.
     */
    lateinit var binding: ActivityAddLocationBinding

    /**
     * Set by setMap when the map fragment delivers its map; if the location callback runs first,
     * onMapReady places the marker instead.
     */
    lateinit var mMap: GoogleMap

    /**
     * Created in onCreate and read in onResume, which the activity lifecycle always runs after
     * onCreate.
     */
    lateinit var fusedLocationProviderClient: FusedLocationProviderClient

    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { }
        )
    }

    /**
     * Stores the map and, if a location result already built the marker, draws it, centres the
     * camera on it and listens for drags; otherwise the location callback does this later. The
     * place listener also calls this after clearing the map to redraw a moved marker.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (this::userMarker.isInitialized) {
            mMap.addMarker(userMarker)
            mMap.moveCamera(CameraUpdateFactory.newLatLng(userMarker.position))
            mMap.setOnMarkerDragListener(this)
        }
    }

    /**
     * Binds the layout by looking up each required child view in turn; the first lookup that
     * returns null ends in an exception naming that view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(LayoutIds.activity_add_location, null, false)
        // missingId always holds the id of the lookup in progress, so when one returns null the
        // code after the nested checks can report exactly that id.
        var missingId = ViewIds.btn_addLocation
        val addLocationButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
        if (addLocationButton != null) {
            missingId = ViewIds.map
            val mapContainer = ViewBindings.findChildViewById<FragmentContainerView>(view, missingId)
            if (mapContainer != null) {
                missingId = ViewIds.place_autocomplete_fragment
                val autocompleteContainer =
                    ViewBindings.findChildViewById<FragmentContainerView>(view, missingId)
                if (autocompleteContainer != null) {
                    missingId = ViewIds.progressBar
                    val progressIndicator =
                        ViewBindings.findChildViewById<CircularProgressIndicator>(view, missingId)
                    if (progressIndicator != null) {
                        missingId = ViewIds.toolbar
                        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, missingId)
                        if (toolbar != null) {
                            // The cast requires the inflated root to be a CoordinatorLayout; any
                            // other root type throws ClassCastException.
                            binding = ActivityAddLocationBinding(
                                view as CoordinatorLayout,
                                addLocationButton,
                                mapContainer,
                                autocompleteContainer,
                                progressIndicator,
                                toolbar
                            )
                            setContentView(binding.root)
                            // Making the toolbar the action bar is what shows the up arrow and
                            // routes its taps to onOptionsItemSelected.
                            setSupportActionBar(binding.toolbar)
                            supportActionBar?.apply {
                                setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
                                setDisplayHomeAsUpEnabled(true)
                            }
                            CommonUtils.showLongToast(this, getString(StringResources.fetching_your_location))
                            (supportFragmentManager.findFragmentById(ViewIds.map) as SupportMapFragment).getMapAsync(this)
                            fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
                            // Search is limited to cities; the location field requested here is
                            // what the place listener reads to move the marker, and without it
                            // that read would throw.
                            val autocompleteFragment = supportFragmentManager.findFragmentById(
                                ViewIds.place_autocomplete_fragment
                            ) as AutocompleteSupportFragment?
                            autocompleteFragment?.setTypeFilter(TypeFilter.CITIES)
                            autocompleteFragment?.setPlaceFields(
                                CollectionUtils.toList(
                                    arrayOf(
                                        Place.Field.ID,
                                        Place.Field.DISPLAY_NAME,
                                        Place.Field.LOCATION,
                                        Place.Field.PHOTO_METADATAS
                                    )
                                )
                            )
                            autocompleteFragment?.setOnPlaceSelectedListener(AddLocationPlaceListener(this))
                            binding.btnAddLocation.setOnClickListener { returnLocation() }
                            // Returning here skips the exception below, so it is reached only when
                            // some lookup failed.
                            return
                        }
                    }
                }
            }
        }
        // Turns missingId into its resource name, for example the toolbar's id name when every
        // view but the toolbar was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * A fresh location is requested on every resume, so each return to this screen replaces the
     * marker and discards an earlier drag or place choice.
     */
    public override fun onResume() {
        super.onResume()
        // Unless both the fine and the coarse location checks return 0, nothing is requested, so
        // no marker is built and the add button does nothing.
        if (ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != 0 || ContextCompat.checkSelfPermission(
                this,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) != 0
        ) {
            return
        }
        val locationClient = fusedLocationProviderClient
        val cancellationToken = NeverCancelledToken(4)
        // Only success is handled; a failed task leaves the marker, the map and the progress
        // indicator as they were.
        locationClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationToken).addOnSuccessListener(
                { location: Location? ->
                    if (location == null) {
                        // A null location falls back to fixed coordinates so a marker is still
                        // placed, and the progress indicator is hidden on both branches.
                        Toast.makeText(
                            this,
                            getString(StringResources.text_didnt_get_location),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Default coordinates when no location is available
                        latitude = 28.6448
                        longitude = 77.216721
                        binding.progressBar.visibility = View.INVISIBLE
                    } else {
                        binding.progressBar.visibility = View.INVISIBLE
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                    val latLng = LatLng(latitude, longitude)
                    // A new MarkerOptions replaces any earlier one, so positions set by earlier
                    // drags or place selections are lost here.
                    userMarker = MarkerOptions()

                    userMarker.draggable(true)
                    userMarker.position(latLng)
                    userMarker.title(getString(StringResources.your_location))
                    // If the map is not ready yet, onMapReady draws this marker once the map
                    // arrives.
                    if (!this::mMap.isInitialized) return@addOnSuccessListener
                    // Clearing first removes the marker drawn on a previous resume, so the map
                    // keeps one marker.
                    mMap.clear()
                    mMap.addMarker(userMarker)
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                    // Registers this activity as a listener directly on the map delegate
                    mMap.setOnMarkerDragListener(this)
                    // This hint shows only when the marker is drawn here, not when onMapReady
                    // draws it later.
                    CommonUtils.showShortToast(
                        this,
                        getString(StringResources.hint_location_marker)
                    )
                }
        )
    }

    /**
     * Only the end of a drag matters; start and intermediate moves are ignored.
     */
    override fun onMarkerDragStart(marker: Marker) {}

    override fun onMarkerDrag(marker: Marker) {}

    /** Moves the user marker to where the drag ended. */
    override fun onMarkerDragEnd(marker: Marker) {
        // Copying the dropped position into the options makes returnLocation and later redraws use
        // where the user left the marker.
        userMarker.position(marker.position)
    }

    /** False until the first location result placed the marker. */
    fun hasMarker() = this::userMarker.isInitialized

    /** False until the map fragment delivered its map. */
    fun hasMap() = this::mMap.isInitialized

    /**
     * Hands the marker's position back to the caller as result 79 with the "Latitude" and
     * "Longitude" it reads (CallbackRouter case 8) and closes the screen.
     */
    fun returnLocation() {
        // Nothing to hand back before the first location result placed the marker.
        if (!this::userMarker.isInitialized) return
        val position = userMarker.position
        setResult(79, Intent().putExtra("Latitude", position.latitude).putExtra("Longitude", position.longitude))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A matching item id finishes the screen without setting a result; every other item gets
        // the default handling.
        return if (item.itemId == 16908332) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
