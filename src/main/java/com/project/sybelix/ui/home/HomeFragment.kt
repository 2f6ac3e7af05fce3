/*
 * Runs the launchpad's home dashboard: it binds the dashboard layout, wires its buttons and cards
 * to other feature screens, and shows subscription, weather, profile-completion and feedback data
 * that HomeViewModel and the activity-scoped LaunchpadSharedViewModel publish as LiveData. Each
 * onResume runs a location chain (permission check, GPS and connectivity checks, then a
 * fused-location fix with a LocationTracker fallback) that stores latitude and longitude,
 * reverse-geocodes them to a city and asks the view model for that city's weather.
 * Profile-completion results set the canShow flags, which toggleCardViews reads later to expand or
 * collapse the reminder cards. Several screens are started through resultLauncher so that a result
 * code of 600 can switch to subscriptions, and the fragment casts its host to LaunchpadActivity,
 * so it needs that activity as its host.
 */
package com.project.sybelix.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sybelix.common.business.domain.utils.CommonUtils.collectLatestFlowInFragment
import com.sybelix.common.business.domain.utils.CommonUtils.showShortToast
import com.sybelix.common.ui.UiActivity
import com.sybelix.common.ui.activities.address.addnewaddress.AddNewAddressFragment
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.activities.camera.CameraActivity
import com.sybelix.common.ui.activities.kyc.KYCVerification
import com.sybelix.common.ui.activities.notification.NotificationActivity
import com.sybelix.common.ui.activities.personalDetails.PersonalDetailsActivity
import com.sybelix.common.ui.activities.rating.AddRatingActivity
import com.sybelix.doctor.ui.DoctorHomeActivity
import com.sybelix.listing.ui.main.ListingMainActivity
import com.sybelix.qc.ui.main.QcMainActivity
import com.sybelix.referandreward.ui.ReferHomeActivity
import com.sybelix.trading.ui.main.TradingMainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.material.chip.ChipGroup
import com.project.sybelix.R
import com.project.agrireach.business.domain.state.DataState
import com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionResponseData
import com.project.sybelix.ui.home.adapter.DummyPlans
import com.project.sybelix.ui.home.adapter.FeedbackAdapter
import com.project.sybelix.ui.home.adapter.SubscriptionViewpagerAdapter
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.launchpad.LaunchpadSharedViewModel
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity
import com.project.sybelix.ui.review.ReviewActivity
import com.project.sybelix.utils.DateFormatUtils
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.DashboardBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import logging.Logger
import ui.CarouselPageTransformer
import java.io.IOException
import java.util.Locale

/**
 * Hilt injects into this fragment, which supplies the view models below through the by viewModels
 * and by activityViewModels delegates.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Assigned in onViewCreated; any earlier access, such as an observer or click firing before
     * then, throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DashboardBinding

    /**
     * Scoped to this fragment, so its LiveData and the taskEvent flow are fresh for each fragment
     * instance.
     */
    private val homeViewModel: HomeViewModel by viewModels()

    /**
     * Shared with the host activity; it supplies the selected plan id and the flag that forces the
     * no-subscription card.
     */
    private val sharedViewModel: LaunchpadSharedViewModel by activityViewModels()

    /**
     * Used for the personal details, listing, Aadhaar and QC screens; only a result code of 600
     * reacts, switching the launchpad to its subscriptions view, and every other result is
     * ignored.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 600) {
                (activity as LaunchpadActivity).navigateToSubscriptions()
            }
        }

    /**
     * True while the reminder cards are expanded; only toggleCardViews flips it, and the arrow
     * icon follows it.
     */
    private var isDrawerOpen = false
    /**
     * The four canShow flags start false and are set by each profile-percentage success; they are
     * read only inside toggleCardViews, so a change shows at the next toggle.
     */
    private var canShowProfileCard = false
    private var canShowGSTCard = false
    private var canShowBankCard = false
    private var canShowBusinessCard = false

    /**
     * Created in onViewCreated and used only by getFusedLocation.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * A value of 0.0 for both coordinates means no fix has been stored; getWeatherDetails skips
     * geocoding in that state.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Counts attempts in getCurrentUserLocation; getFusedLocation resets it to 0 before each
     * fallback run.
     */
    private var locationRetry = 0
    /**
     * Keeps the app-details settings screen from opening more than once per fragment instance
     * after permission refusals.
     */
    private var locationSettingsOpened = false
    /**
     * Set in setupViewPager; nullable so the setup calls use safe calls, with the one !! for the
     * dots indicator.
     */
    private var viewPager2:ViewPager2? = null


    /**
     * Starts CameraActivity and, on RESULT_OK, only logs the returned ImageUri extra; other
     * results are ignored.
     */
    private val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Bundle.get returns an untyped value, which is passed to the logger as it is.
                val imagePath = result.data?.extras?.get("ImageUri")
                Logger.log(imagePath)
            }
        }


    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds the notification and wallet actions handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_global_subscription, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Forced visible each time the menu is prepared; the safe call keeps this harmless if the
        // menu has no such item.
        val walletMenuItem = menu.findItem(R.id.action_wallet)
        walletMenuItem?.isVisible = true 
        super.onPrepareOptionsMenu(menu)
    }


    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The else branch returns before startActivity, so intent is always non-null when it is
        // started.
        var intent: Intent? = null
        when (item.itemId) {
            R.id.action_notification -> {
                intent = Intent(context, NotificationActivity::class.java)
                intent.putExtra("show_all_notification",true)
            }
            R.id.action_wallet -> {
                intent = Intent(context, ReferHomeActivity::class.java)
                intent.putExtra("Route","Wallet")
            }
            else -> return super.onOptionsItemSelected(item)
        }
        startActivity(intent)
        return true
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view the fragment already inflated rather than inflating a new one.
        binding = DashboardBinding.bind(view)
        setupViewPager(binding)
        (activity as AppCompatActivity).supportActionBar?.title =
            resources.getString(R.string.menu_launchpad)
        // Required for the deprecated menu callbacks above to be called for this fragment.
        setHasOptionsMenu(true)
        // Created before any location request can run; onResume, which starts those requests,
        // comes after onViewCreated.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Both subscription cards start hidden; the subscription observers and setScreenActive
        // decide which one appears.
        displayProgressBar(false)
        binding.cardOne.visibility = View.GONE
        binding.includedContent.cardTwo.visibility = View.GONE
        binding.toggleButtonQCReport.setOnClickListener { toggleCardViews() }

        binding.btnUi.setOnClickListener {
            startActivity(Intent(context, UiActivity::class.java))
        }

        binding.btnQc.setOnClickListener {
            // A business owner with an empty businessId is told to choose one and the launchpad
            // loads businesses; anyone else opens QC. The !! needs both LiveData values set before
            // the tap.
            if (homeViewModel.isBusinessOwner.value!! && (homeViewModel.businessPref.value!!).businessId.isEmpty()) {
                activity?.let { activityIt ->
                    showShortToast(
                        activityIt,
                        getString(R.string.choose_one_business)
                    )
                }
                (activity as LaunchpadActivity).loadBusiness()
            } else {
                navigateToQc()
            }

        }

        // The no-subscription card goes to the subscription destination through the launchpad's
        // nav controller.
        binding.includedContent.cardTwo.setOnClickListener {
            (activity as LaunchpadActivity).findNavController(R.id.nav_host_fragment_content_app)
                .navigate(R.id.nav_subscription)
        }

        binding.btnListing.setOnClickListener {
            // Same owner-without-business gate as the QC button, leading to listing instead.
            if (homeViewModel.isBusinessOwner.value!! && (homeViewModel.businessPref.value!!).businessId.isEmpty()) {
                activity?.let { activityIt ->
                    showShortToast(
                        activityIt,
                        getString(R.string.choose_one_business)
                    )
                }
                (activity as LaunchpadActivity).loadBusiness()
            } else {
                navigateToListing()
            }
        }

        binding.btnDoctor.setOnClickListener {
            navigateToDoctor()
        }

        binding.btnPan.setOnClickListener {
            // KYCVerification is told which document to verify by its TYPE extra, here PAN.
            startActivity(
                Intent(context, KYCVerification::class.java).putExtra(
                    "TYPE",
                    "PAN"
                )
            )
        }

        binding.btnSubcriptions.setOnClickListener {
            // The subscriptions screen is a tab of the launchpad's graph, not an activity.
            (activity as LaunchpadActivity).binding.bottomNavigation.selectedItemId = R.id.nav_subscription
        }

        binding.btnTrading.setOnClickListener {
            // Goes through navigationBasedOnProvision, which applies the business gate with null
            // checks instead of !!.
            navigationBasedOnProvision()
        }

        binding.btnAdhar.setOnClickListener {
            navigateToAadhaar()
        }

        binding.btnReferAndEarn.setOnClickListener {
            startActivity(Intent(context, ReferHomeActivity::class.java))
        }

        binding.cardViewUserProfile.setOnClickListener {
            // Tapping a reminder card also collapses the card group, since toggleCardViews flips
            // the open state.
            toggleCardViews()
            val intent = Intent(context, PersonalDetailsActivity::class.java)
            // Launched for a result so that a 600 from the details screen can route to
            // subscriptions.
            resultLauncher.launch(intent)
        }

        binding.cardViewAddBankAccount.setOnClickListener {
            toggleCardViews()
            // The is_from_profile extra tells the bank account list that it was opened from the
            // profile prompts.
            startActivity(
                Intent(context, BankAccountListActivity::class.java).putExtra(
                    "is_from_profile",
                    true
                )
            )
        }
        binding.cardViewAddBusiness.setOnClickListener {
            // The add-business and GST cards both open the business list, where either step can be
            // done.
            toggleCardViews()
            startActivity(Intent(context, MyBusinessesActivity::class.java))
        }

        binding.cardViewVerifyBusinessGST.setOnClickListener {
            toggleCardViews()
            startActivity(Intent(context, MyBusinessesActivity::class.java))
        }

        binding.btnWriteReview.setOnClickListener {
            val intent = Intent(context, AddRatingActivity::class.java)
            // Started from the context without a result, unlike the screens launched through
            // resultLauncher.
            requireContext().startActivity(intent)
        }

        binding.ivCamera.setOnClickListener {
            val intent = Intent(context, CameraActivity::class.java)
            // Uses cameraLauncher so the returned image extra can be read.
            cameraLauncher.launch(intent)
        }

        binding.viewMore.setOnClickListener {
            val intent = Intent(context, ReviewActivity::class.java)
            requireContext().startActivity(intent)

        }

        // Called last, after binding and listeners are set, so early emissions find a ready view.
        subscribeObservers()
    }

    /**
     * Permission is checked earlier in the chain (checkForPermissions into getLocationDetails),
     * which the lint suppression relies on.
     */
    @SuppressLint("MissingPermission")
    private fun getFusedLocation() {
        // Asks for one high-accuracy fix; the result arrives asynchronously, after
        // getWeatherDetails has already returned.
        fusedLocationClient
            .getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                object : CancellationToken() {
                    // Returns a new token that nothing cancels, so the passed listener is never
                    // registered or called.
                    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken =
                        CancellationTokenSource().token

                    // Never reports cancellation, so the request runs until the provider answers.
                    override fun isCancellationRequested(): Boolean = false
                },
            ).addOnSuccessListener { location: Location? ->
                if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                    latitude = location.latitude
                    longitude = location.longitude
                    // Only this path geocodes immediately; the LocationTracker fallback just
                    // stores coordinates.
                    getCityFromLocation(latitude, longitude)
                } else {
                    // Resetting before the fallback gives each fallback run its full count of
                    // attempts.
                    locationRetry = 0
                    getCurrentUserLocation()

                }
            }
    }

    /**
     * Fallback lookup; it returns silently unless both fine and coarse location are granted, so no
     * retry counting happens without them.
     */
    private fun getCurrentUserLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Retries until a non-zero position is found, giving up after 50 attempts
        if (++locationRetry >= 50) {
            // Counting from a reset to 0, calls 1 to 49 read the tracker and call 50 reaches 50
            // and stops here, so at most 49 readings are taken.
            Toast.makeText(
                requireContext(),
                getString(R.string.text_faield_to_fetch_location_check_gps),
                Toast.LENGTH_SHORT
            ).show()
            // Hides the progress bar that the location work may have left showing.
            displayProgressBar(false)
            return
        }
        // A new tracker is built on each attempt, so every retry takes a fresh reading.
        val locationTracker = LocationTracker(requireContext())
        if (locationTracker.canGetLocation) {
            val trackerLatitude = locationTracker.latitude
            val trackerLongitude = locationTracker.longitude
            if (trackerLatitude != 0.0 && trackerLongitude != 0.0) {
                // Stored only; the city lookup happens on the next getWeatherDetails call, which
                // sees non-zero coordinates.
                latitude = trackerLatitude
                longitude = trackerLongitude
            } else {
                // Each recursive retry runs at once and is bounded only by locationRetry.
                getCurrentUserLocation()
            }
        } else {
            // Shown when the tracker reports it cannot get a location; the tracker's own context
            // builds the dialog.
            val builder = AlertDialog.Builder(locationTracker.context)
            builder.setTitle("GPS is settings")
            builder.setMessage("GPS is not enabled. Do you want to go to settings menu?")
            // Settings passes code 0 and Cancel passes code 1 to the shared click listener.
            builder.setPositiveButton(
                "Settings",
                LocationDialogClickListener(locationTracker, 0)
            )
            builder.setNegativeButton(
                "Cancel",
                LocationDialogClickListener(locationTracker, 1)
            )
            builder.show()
        }
    }

    /**
     * Fills the active-subscription card from the response and replaces the no-subscription card
     * with it.
     */
    @SuppressLint("SetTextI18n")
    private fun setScreenActive(data: ActiveSubscriptionResponseData) {
        Logger.log()
        binding.tvSubscriptionType.text = data.subscriptionPlan?.name
        // The expiry date is shown under the expiry label on every API level.
        val expiry = getString(R.string.text_expire_on) + " " + data.expiryDate
        binding.tvExpiry.text = expiry
        // The QC line is filled only when the plan has a QC report count; with 3 of 10 remaining
        // it shows the label then 3/10, and the bar gets max 10 and progress 3.
        data.subscriptionPlan?.qcReportsCount?.let {
            val qcReports =
                getString(R.string.text_quality_inspection) + " " + data.qcReportsRemainingCount + "/" + data.qcReportsTotalCount
            binding.tvQCCount.text = qcReports
            val totalQcReport = data.qcReportsTotalCount
            binding.progressBarQcReport.max = totalQcReport
            binding.progressBarQcReport.progress = data.qcReportsRemainingCount
        }
        // Same pattern for listings: remaining over total as text and as progress, only when the
        // plan has a listing count.
        data.subscriptionPlan?.businessListingCount?.let {
            val listingCount =
                getString(R.string.listing) + " " + data.businessListingRemainingCount + "/" + data.businessListingTotalCount
            binding.tvListingCount.text = listingCount
            val totalListing = data.businessListingTotalCount
            binding.progressbarListing.max = totalListing
            binding.progressbarListing.progress = data.businessListingRemainingCount
        }

        // Card one is shown and card two hidden, so the active plan replaces the no-subscription
        // prompt.
        binding.cardOne.visibility = View.VISIBLE
        binding.includedContent.cardTwo.visibility = View.GONE
    }

    @SuppressLint("MissingPermission")
    private fun getCityFromLocation(latitude: Double, longitude: Double) {
        // Location callbacks can arrive after the fragment has left its activity; requireActivity
        // would throw then, so the lookup is dropped.
        if (!isAdded || activity == null) {
            return
        }
        val geocoder = Geocoder(requireActivity(), Locale.getDefault())

        try {
            // At most one address is requested, and a null result skips the toast altogether.
            geocoder.getFromLocation(latitude, longitude, 1)?.let { addresses ->
                val toast = if (addresses.isNotEmpty()) {
                    val address: String = addresses[0].getAddressLine(0)
                    val city: String? = addresses[0].locality
                    // Weather is requested only when the address has a locality; the city toast
                    // shows either way.
                    city?.let { homeViewModel.getWeatherDetail(it) }
                    Toast.makeText(requireActivity(), "City: $city", Toast.LENGTH_SHORT)
                } else {
                    Toast.makeText(requireActivity(), "No address found", Toast.LENGTH_SHORT)
                }
                toast.show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(requireActivity(), "Geocoder service not available", Toast.LENGTH_SHORT)
                .show()
        }
    }

    @SuppressLint("MissingPermission")
    private fun getWeatherDetails() {
        // The permission check may start the fused lookup, which fills in latitude and longitude
        // asynchronously, so the geocode on the next line uses whatever coordinates were stored
        // before, and is skipped while none have been stored.
        checkForPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, "Location", 101
        )
        // Nothing is geocoded before a fix is stored; later resumes use the last stored fix.
        if (latitude != 0.0 || longitude != 0.0) {
            getCityFromLocation(latitude, longitude)
        }
    }

    /**
     * Location must be enabled before a fetch; otherwise the user is sent to the system location
     * settings and nothing is fetched.
     */
    private fun getLocationDetails() {
        if (!isDeviceLocationEnabled()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.text_please_turn_on_location),
                Toast.LENGTH_SHORT
            ).show()
            val intent = Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS
            )
            startActivity(intent)
        } else {
            // A connection is checked before fetching because the geocoding and weather steps that
            // follow a fix go over the network.
            if (checkForInternet(requireContext())) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.fetching_your_location),
                    Toast.LENGTH_SHORT
                ).show()
                getFusedLocation()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setupViewPager(binding: DashboardBinding){
        // The carousel shows the static DummyPlans list, not server data.
        val adapter = SubscriptionViewpagerAdapter(DummyPlans.subscriptionPlans)
        viewPager2 = binding.viewPager
        viewPager2?.setPageTransformer(CarouselPageTransformer())
        // Keeps one page on each side attached so neighbouring pages exist for the carousel
        // transformer.
        viewPager2?.offscreenPageLimit = 1
        viewPager2?.adapter = adapter
        // Attached after the adapter is set so the dots match the page count.
        binding.dotsIndicator.attachTo(viewPager2!!)
    }

    private fun isDeviceLocationEnabled(): Boolean {
        val locationManager: LocationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so a device with network-only location counts as
        // disabled here.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /**
     * Returns true only for a current network with a Wi-Fi or cellular transport; no network,
     * missing capabilities, or another transport such as Ethernet alone all give false.
     */
    private fun checkForInternet(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network =
            connectivityManager.activeNetwork ?: return false
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

    /**
     * One progress bar is shared by all loaders, so whichever Loading state arrives last sets its
     * visibility.
     */
    private fun displayProgressBar(isDisplayed: Boolean) {
        val progressBarVisibility = if (isDisplayed) View.VISIBLE else View.GONE
        binding.progressBar.visibility = progressBarVisibility
    }

    @SuppressLint("SuspiciousIndentation")
    private fun toggleCardViews() {
        isDrawerOpen = !isDrawerOpen
        val visibility = if (isDrawerOpen) View.VISIBLE else View.GONE
        val toggleImage =
            if (isDrawerOpen) R.drawable.ic_up_arrow_circle else R.drawable.ic_down_arrow_circle
        binding.avatarImage.setImageResource(toggleImage)

        if (canShowBusinessCard) {
            binding.cardViewAddBusiness.visibility = visibility
        }
        // The GST card is used only when the add-business card is not, so at most one business
        // card toggles; with canShowBusinessCard false and canShowGSTCard true, only the GST card
        // changes.
        if (!canShowBusinessCard && canShowGSTCard) {
            binding.cardViewVerifyBusinessGST.visibility = visibility
        }

        if (canShowBankCard) {
            binding.cardViewAddBankAccount.visibility = visibility
        }
        if (canShowProfileCard) {
            binding.cardViewUserProfile.visibility = visibility
        }
    }

    /**
     * Only request code 101, the one used by checkForPermissions, is handled; other codes just
     * reach super.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        fun innerCheck(deviceName: String) {
            // When the first entry is granted, checkForPermissions runs again, now takes its
            // granted branch and goes on to getLocationDetails.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkForPermissions(
                    Manifest.permission.ACCESS_FINE_LOCATION, "Location", 101
                )
            } else {
                Toast.makeText(requireContext(), "$deviceName permission refused", Toast.LENGTH_SHORT)
                    .show()
                // On the first refusal the user is sent to this app's details screen, where
                // permissions can be changed by hand.
                if (!locationSettingsOpened) {
                    locationSettingsOpened = true
                    openSettings()
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A when with one branch, so other request codes do nothing further here.
        when (requestCode) {
            101 -> {
                val deviceName = "Location"
                innerCheck(deviceName)
            }
        }
    }

    override fun onDestroyView() {
        // Recycling the feedback rows releases their video players.
        binding.reviewRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Each resume restarts the location and weather chain and then reloads subscription, feedback
     * and profile-completion data.
     */
    override fun onResume() {
        super.onResume()
        getWeatherDetails()
        homeViewModel.initialize()
        homeViewModel.getfeedback()
        homeViewModel.getProfilepercentage()
    }

    /**
     * Opens this app's own details screen by passing its package name as a package URI.
     */
    private fun openSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ).setData(
            Uri.fromParts(
                "package", requireContext().packageName, null
            )
        )
        startActivity(intent)
    }

    /**
     * The granted test checks fine location directly, while the rationale test uses the permission
     * argument; this file always passes fine location, so both agree.
     */
    private fun checkForPermissions(
        permission: String, name: String, requestCode: Int
    ) {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                getLocationDetails()
            }
            // After an earlier refusal the system allows a rationale, so a dialog explains the
            // need before asking again.
            shouldShowRequestPermissionRationale(permission) -> showWarningDialog(
                AddNewAddressFragment.locationPermissions,
                name,
                requestCode
            )
            else -> requestPermissions(
                AddNewAddressFragment.locationPermissions,
                requestCode
            )
        }
    }

    /**
     * Shows the rationale dialog; its only button asks for the given permissions again.
     */
    private fun showWarningDialog(
        permissions: Array<String>,
        deviceName: String,
        requestCode: Int
    ) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Permission to access your $deviceName is required to use this app")
        builder.setTitle(getString(R.string.text_permision_required))
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { _, _ ->
            ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode)
        }
        val dialog: Dialog = builder.create()
        dialog.show()
    }


    /**
     * Every observer uses viewLifecycleOwner, so observers are removed with the view and added
     * again on the next onViewCreated.
     */
    @SuppressLint("SetTextI18n")
    private fun subscribeObservers() {

        // Each plan id from the shared view model is passed to loadPlan; the !! needs a non-null
        // id.
        sharedViewModel.subscriptionState.observe(viewLifecycleOwner, Observer { planId ->
            homeViewModel.loadPlan(planId!!)
        })

        sharedViewModel.subscriptionDefaultView.observe(viewLifecycleOwner, Observer {
            // Only a true value acts, showing the no-subscription card; false leaves both cards as
            // they are.
            if (it!!) {
                displayProgressBar(false)
                binding.includedContent.cardTwo.visibility = View.VISIBLE
            }
        })

        homeViewModel.activeDataState.observe(viewLifecycleOwner, Observer { state: DataState<com.project.sybelix.datasource.network.models.activeSubscription.ActiveSubscriptionNetworkResponse> ->
            when (state) {
                is DataState.Error -> {
                    // On error both cards are hidden, so neither subscription card is shown.
                    binding.includedContent.cardTwo.visibility = View.GONE
                    binding.cardOne.visibility = View.GONE
                }

                is DataState.Loading -> {
                    displayProgressBar(state.loading)
                }

                is DataState.Success -> {
                    // A plan with an id goes to activePlan; the card is filled later by
                    // setScreenActive when taskEvent delivers ActiveSubscriptionStatus. A missing
                    // body or id shows the no-subscription card.
                    if (state.data.data != null) {
                        if (state.data.data?._id != null) {
                            state.data.data.let { it1 -> homeViewModel.activePlan(it1) }
                        } else {
                            binding.cardOne.visibility = View.GONE
                            binding.includedContent.cardTwo.visibility = View.VISIBLE
                        }
                    } else {
                        binding.cardOne.visibility = View.GONE
                        binding.includedContent.cardTwo.visibility = View.VISIBLE
                    }
                }
            }
        })

        homeViewModel.weatherDataState.observe(viewLifecycleOwner, Observer { state: DataState<com.project.agrireach.business.domain.model.weather.WeatherData> ->
            when (state) {
                is DataState.Error -> {
                }
                is DataState.Loading -> {
                    displayProgressBar(state.loading)
                }
                is DataState.Success -> {
                    state.data.iconUrl?.let { url ->
                        val weatherUrl = if (!url.startsWith("https://")) "https:$url" else url
                        Glide.with(this).load(weatherUrl)
                            .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.bannerImage)

                        binding.eighthText.text = "${state.data.temperatureC}° C"
                        binding.countText.text = state.data.condition
                        binding.tenthText.text =  state.data.location
                        // The !! needs a date whenever an icon URL is present.
                        binding.fifthText.text = DateFormatUtils.formatDate(state.data.date!!)
                    }
                }
            }
        })

        homeViewModel.profilepercentageDataState.observe(viewLifecycleOwner, Observer { state: DataState<com.project.sybelix.business.domain.model.profilePercent.ProfilePercentageData> ->
            when (state) {
                is DataState.Error -> {
                }
                is DataState.Loading -> {
                    displayProgressBar(state.loading)
                }
                is DataState.Success -> {
                    val chipGroup = binding.cardViewVerifyBusinessGST.findViewById<ChipGroup>(R.id.chipGroupBusinesses)
                    // Chips are rebuilt from scratch on each success so repeated loads do not
                    // stack duplicates.
                    chipGroup.removeAllViews()

                    // distinct drops repeated names; for a list of A, B, A two chips are made.
                    val businesses = state.data.notVerifiedBusinesses.distinct()
                    businesses.forEach { business ->
                        val chip = com.google.android.material.chip.Chip(chipGroup.context).apply {
                            text = business
                            isClickable = true
                            isCheckable = false
                        }
                        chipGroup.addView(chip)
                    }

                    val completionPercentage = state.data.completionPercentage
                    // At exactly 100 percent the progress ring and toggle arrow are hidden and the
                    // verified text is shown with one word highlighted.
                    if (completionPercentage == 100) {
                        binding.progressBarProfile.visibility = View.GONE
                        binding.avatarImage.visibility = View.GONE

                        val profileVerifiedText = getString(R.string.your_profile_verified)
                        val highlightWord = getString(R.string.df) // Word to highlight

                        val spannable = SpannableString(profileVerifiedText)
                        val startIndex = profileVerifiedText.indexOf(highlightWord)
                        val endIndex = startIndex + highlightWord.length
                        val greenColor = ContextCompat.getColor(requireContext(), R.color.secondary)

                        // indexOf gives -1 when the word is absent, so no span is applied then and
                        // the text is shown plain.
                        if (startIndex >= 0 && endIndex <= profileVerifiedText.length) {
                            spannable.setSpan(ForegroundColorSpan(greenColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        binding.tvSubtitle.text = spannable
                    } else {
                        binding.progressBarProfile.visibility = View.VISIBLE
                        binding.avatarImage.visibility = View.VISIBLE

                        val profileCompletionText = resources.getString(R.string.complete_your_profile)
                    }
                    binding.loadingBar.progress = state.data.completionPercentage
                    binding.sixthText.text = "${state.data.completionPercentage}%"
                    // Each flag is true when that item is still missing; for example, gstin false
                    // makes canShowGSTCard true, and the profile card shows if either address or
                    // full name is missing.
                    canShowGSTCard = !state.data.gstin
                    canShowBusinessCard = !state.data.businessDetails
                    canShowBankCard = !state.data.bankDetails
                    canShowProfileCard = !state.data.userAddress || !state.data.userFullName
                }
            }
        })

        homeViewModel.feedbackDataState.observe(viewLifecycleOwner, Observer { state: DataState<com.project.sybelix.business.domain.model.feedback.FeedbackItem> ->
            when (state) {
                is DataState.Error -> {
                }
                is DataState.Loading -> {
                    displayProgressBar(state.loading)
                }
                is DataState.Success -> {
                    // Copied into an ArrayList for the adapter.
                    val feedbackList = ArrayList(state.data.feedbacks)
                    val recyclerView = binding.reviewRecyclerView
                    // A new horizontal layout manager and a new adapter are set on each success,
                    // replacing the previous list.
                    recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

                    if(state.data.reviewSubmitted){
                        // INVISIBLE rather than GONE keeps the button's space, so the layout does
                        // not shift once a review exists.
                        binding.btnWriteReview.visibility = View.INVISIBLE
                    }else{
                        binding.btnWriteReview.visibility = View.VISIBLE
                    }
                    recyclerView.adapter = FeedbackAdapter(requireContext(), feedbackList)

                }
            }
        })

        // Handles one-off events from the view model's taskEvent flow, separate from the LiveData
        // states above.
        collectLatestFlowInFragment(homeViewModel.taskEvent) { task ->
            when (task) {
                is TaskEvent.ActiveSubscriptionStatus -> {
                    setScreenActive(task.data)
                }

                // This event asks the launchpad to load businesses, which the
                // owner-without-business gates also do.
                TaskEvent.ChooseBusinessAlert -> {
                    (activity as LaunchpadActivity).loadBusiness()
                }
            }
        }
    }


    private fun navigateToTrading() {
        // Trading and doctor are started without a result, so no 600 result routing applies to
        // them.
        startActivity(Intent(context, TradingMainActivity::class.java))
    }

    private fun navigateToListing() {
        val intent = Intent(
            context,
            ListingMainActivity::class.java
        )
        // Listing, Aadhaar and QC go through resultLauncher so a 600 result switches to
        // subscriptions.
        resultLauncher.launch(intent)
    }

    private fun navigateToAadhaar() {
        val intent = Intent(
            context,
            KYCVerification::class.java
        ).putExtra("TYPE", "AADHAAR")
        resultLauncher.launch(intent)
    }

    private fun navigateToDoctor() {
        startActivity(Intent(context, DoctorHomeActivity::class.java))
    }

    private fun navigateToQc() {
        val intent = Intent(
            context,
            QcMainActivity::class.java
        )
        resultLauncher.launch(intent)
    }

    /**
     * A null or false isBusinessOwner opens trading; an owner opens trading only with a non-empty
     * businessId, is prompted when it is empty, and nothing happens when businessPref is null.
     */
    private fun navigationBasedOnProvision() {
        val isOwner = homeViewModel.isBusinessOwner.value
        if (isOwner != null && isOwner) {
           val businessPref = homeViewModel.businessPref.value
            if (businessPref != null) {
                if (businessPref.businessId.isEmpty()) {
                    activity?.let {
                        showShortToast(
                            it,
                            getString(R.string.choose_one_business)
                        )
                    }
                    (activity as LaunchpadActivity).loadBusiness()
                } else {
                    navigateToTrading()
                }
            }
        } else {
            navigateToTrading()
        }
    }
}
