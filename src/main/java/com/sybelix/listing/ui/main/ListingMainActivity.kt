package com.sybelix.listing.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.RequestManager
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.common.ui.activities.termsConditions.TermsAndConditionsViewModel
import com.sybelix.listing.R
import com.sybelix.listing.databinding.ActivityListingMainBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The listing module's home: a drawer (user, current business, switch business, rate, log out),
 * a bottom bar over the listing destinations, the business chooser, the force update check and
 * the current city that the listing screens filter by.
 */
@AndroidEntryPoint
class ListingMainActivity : Hilt_ListingMainActivity() {

    /** Set by the Hilt base when it injects. */
    lateinit var glide: RequestManager

    val listingMainViewModel by viewModels<ListingMainViewModel>()
    val sharedLocationViewModel by viewModels<SharedLocationViewModel>()
    private val termsViewModel by viewModels<TermsAndConditionsViewModel>()
    lateinit var binding: ActivityListingMainBinding
    lateinit var navController: NavController

    /** The destination last chosen; the "All India" fallback of the location dialog opens it again. */
    var navId = R.id.nav_listing_home
    var latitude = 0.0
    var longitude = 0.0

    /** Set when the user leaves for the location settings; the location is fetched on return. */
    var locationFetchPending = false
    var inAppUpdateManager: InAppUpdate? = null

    /** The business a notification names (intent extras), read by the SwitchBusiness event. */
    var selectedBusinessId: String? = null
    var selectedBusinessName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListingMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_listing) as NavHostFragment).navController

        binding.toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.navigationView.setNavigationItemSelectedListener(ListingMainNavListener(this, 0))
        // The drawer's icons keep their own colours.
        binding.navigationView.itemIconTintList = null
        @Suppress("DEPRECATION")
        binding.extra.secondary.setOnNavigationItemSelectedListener(ListingMainNavListener(this, 1))
        val header = binding.navigationView.getHeaderView(0)
        header.findViewById<View>(R.id.switch_business_container).setOnClickListener(ListingMainClickListener(this, 1))
        header.findViewById<View>(R.id.nav_rate_app).setOnClickListener(ListingMainClickListener(this, 0))
        header.findViewById<View>(R.id.nav_logout).setOnClickListener(ListingMainClickListener(this, 2))

        subscribeObservers()
        listingMainViewModel.setCurrentBusinessId()
        listingMainViewModel.getPrefUserDetails()
        listingMainViewModel.getPrefBusinessDetails()
        listingMainViewModel.getUserRole()
        listingMainViewModel.getUserType()
        listingMainViewModel.setStateEvent(ListingStateEvents.ForceUpdate)
        if (intent.hasExtra("FROM_FCM")) listingMainViewModel.getBusinessId()
        // The "Complete your profile" dialog's Continue: personal details open once, not again on recreation.
        if (intent.getBooleanExtra("COMPLETE_PROFILE", false)) {
            startActivity(Intent(this, PersonalDetailsActivity::class.java))
            intent.removeExtra("COMPLETE_PROFILE")
        }
        getFusedLocation()
    }

    private fun subscribeObservers() {
        val events = ListingMainSubscribeObservers1(this)
        lifecycleScope.launch { listingMainViewModel.eventFlow.collect { events(it) } }
        // The drawer's switch button reloads the list into listingViewSate (chooser); a notification's
        // switch loads it into myBusinessesViewSate (SwitchBusiness); logout answers on the switch state.
        val chooser = ListingMainSubscribeObservers2(this)
        listingMainViewModel.listingViewSate.observe(this) { chooser(it) }
        val switcher = ListingMainSubscribeObservers3(this)
        listingMainViewModel.myBusinessesViewSate.observe(this) { switcher(it) }
        val logout = ListingMainSubscribeObservers4(this)
        listingMainViewModel.switchBusinessViewSate.observe(this) { logout(it) }
        val forceUpdate = ListingMainSubscribeObservers5(this)
        listingMainViewModel.profileState.observe(this) { forceUpdate(it) }
        // The terms check QC and trading run on each resume: unaccepted terms open the terms screen.
        val terms = ListingMainActivitySubscribeObservers6(this)
        termsViewModel.termsStateLiveData.observe(this) { terms(it) }
    }

    fun showProgress(enable: Boolean) {
        binding.progressIndicator.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /** The network snackbar is shown and dismissed by BaseActivity. */
    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    fun navigate(itemId: Int) {
        navId = itemId
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) binding.drawerLayout.closeDrawer(GravityCompat.START)
        if (navController.currentDestination?.id != itemId) navController.navigate(itemId)
    }

    /**
     * Routes a notification for [businessId]: when it names another business (intent extras), the
     * user is asked to switch, and the SwitchBusiness event calls back here once the business list
     * has loaded; otherwise the listing restarts at home for the business now current.
     */
    fun listingMainSwitch(businessId: String, isBusinessUser: Boolean = true) {
        selectedBusinessId = intent.getStringExtra("businessId")
        selectedBusinessName = intent.getStringExtra("businessName")
        if (isBusinessUser && !selectedBusinessId.isNullOrEmpty() && selectedBusinessId != businessId) {
            MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                .setTitle(R.string.text_switch_business)
                .setMessage(String.format(getString(R.string.text_switch_business_content), selectedBusinessName))
                .setPositiveButton(R.string.text_yes) { _, _ -> listingMainViewModel.setStateEvent(ListingStateEvents.MyBusinesses) }
                .setNegativeButton(R.string.text_No, null)
                .show()
            return
        }
        navController.navigate(
            R.id.nav_listing_home, null,
            NavOptions.Builder().setPopUpTo(navController.graph.startDestinationId, true).build()
        )
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        listingMainViewModel.onBackPress()
    }

    @Suppress("DEPRECATION")
    fun invokeSuperOnBackPressed() {
        super.onBackPressed()
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** The last known location first; without one (or at 0.0) a fresh fix is requested. */
    @SuppressLint("MissingPermission")
    private fun getFusedLocation() {
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), LOCATION_REQUEST_CODE)
            return
        }
        val onLocation = ListingMainActivityGetFusedLocation2(this)
        LocationServices.getFusedLocationProviderClient(this).lastLocation.addOnSuccessListener { onLocation(it) }
    }

    /** A fresh fix; with location services off, the dialog offers the settings or "All India". */
    @SuppressLint("MissingPermission")
    fun fetchLocation() {
        if (!hasLocationPermission()) return
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
            showLocationDialog()
            return
        }
        @Suppress("DEPRECATION")
        LocationServices.getFusedLocationProviderClient(this)
            .getCurrentLocation(com.google.android.gms.location.LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token)
            .addOnSuccessListener { location ->
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                    reverseGeocode(latitude, longitude)
                }
            }
    }

    /** The city, district and state of the point go to the shared location; none found is "All India". */
    fun reverseGeocode(latitude: Double, longitude: Double) {
        lifecycleScope.launch(Dispatchers.IO) {
            val address = runCatching {
                @Suppress("DEPRECATION")
                Geocoder(this@ListingMainActivity, Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()
            }.getOrNull()
            sharedLocationViewModel.stateName = address?.adminArea.orEmpty()
            sharedLocationViewModel.districtName = address?.subAdminArea.orEmpty()
            sharedLocationViewModel.setCurrentCity(address?.locality ?: "All India")
        }
    }

    private fun showLocationDialog() {
        val dialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
            .setMessage(R.string.text_location_off)
            .setPositiveButton(R.string.text_location_settings, null)
            .setNegativeButton(R.string.text_all_india, null)
            .setCancelable(false)
            .create()
        dialog.show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(LocationDialogClickListener(this, dialog, 0))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(LocationDialogClickListener(this, dialog, 1))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_REQUEST_CODE && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) getFusedLocation()
        else if (requestCode == LOCATION_REQUEST_CODE) sharedLocationViewModel.setCurrentCity("All India")
    }

    override fun onResume() {
        super.onResume()
        inAppUpdateManager?.onResume()
        termsViewModel.isTermsAndConditionAccepted()
        if (locationFetchPending) {
            locationFetchPending = false
            fetchLocation()
        }
    }

    override fun onDestroy() {
        inAppUpdateManager?.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val LOCATION_REQUEST_CODE = 101
        @JvmField val navigationIdProperties: Array<kotlin.reflect.KProperty<*>> = emptyArray()
    }
}
