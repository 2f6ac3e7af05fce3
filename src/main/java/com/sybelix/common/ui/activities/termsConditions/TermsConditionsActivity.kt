package com.sybelix.common.ui.activities.termsConditions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import com.sybelix.common.R
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.address.addnewaddress.AddNewAddressFragment
import com.sybelix.common.ui.activities.address.addnewaddress.NeverCancelledToken
import com.sybelix.common.ui.activities.address.addnewaddress.PermissionRequestListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.sybelix.common.databinding.ActivityTermsConditionsBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

class TermsConditionsActivity : Hilt_TermsConditionsActivity() {
    private val viewModel: TermsAndConditionsViewModel by viewModels()
    private lateinit var binding: ActivityTermsConditionsBinding

    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private var latitude:Double = 0.0
    private var longitude: Double  = 0.0
    private var locationAttempts = 0

    /* Method is called when the activity is first created.
     *@param savedInstanceState A Bundle object containing the activity's previous state, or null if
     there is no previous state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and then attached by setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_terms_conditions, null, false)

        /* Looks up a child view that the layout must contain. */
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // The arguments follow the binding constructor's parameter order, not the layout's order.
        // If any id is missing from the layout, this throws with that id's resource name.
        binding =
            ActivityTermsConditionsBinding(
                view as CoordinatorLayout,
                requireChild<TextView>(R.id.asterisk),
                requireChild<MaterialButton>(R.id.btn_submit),
                requireChild<MaterialCheckBox>(R.id.cbx_terms_policy),
                requireChild<FrameLayout>(R.id.empty_view),
                requireChild<CircularProgressIndicator>(R.id.progressBar),
                requireChild<Toolbar>(R.id.toolbar),
                requireChild<MaterialTextView>(R.id.txt_terms_policy),
                requireChild<WebView>(R.id.webView)
            )
        // The content view has to be set before setSupportActionBar, because the toolbar must
        // already belong to the window.
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        viewModel.acceptanceStateLiveData.observe(this,
            Observer {

                when (it) {
                    is ResultError -> {
                        // Errors are only reported with a toast, so the user stays on the screen
                        // and can submit again.
                        CommonUtils.showLongToast(this, it.exception.message)
                    }
                    is LoadingState -> {
                        showProgress(it.isLoading)
                    }
                    is ResultSuccess -> {
                        // A successful acceptance closes the screen.
                        finish()
                    }
                }

            }
        )

        /* Initializing the action bar. */

        val actionbar = supportActionBar
        actionbar?.let {
            it.setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)

            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.terms_conditions)
        }

        /* Hiding the progress view. */
        showProgress(false)

        /* Getting the title from the intent. */
        val title = intent.getStringExtra("Title") ?: ""
        // supportActionBar is non-null here because setSupportActionBar was called with the
        // layout's toolbar. An empty or absent "Title" keeps the default title.
        if (title.isNotEmpty()) {
            /* Setting the title of the toolbar. */
            actionbar!!.title = title
        }
        /* Getting the termsUrl from the intent. */
        val termsUrl = intent.getStringExtra("terms_conditions")
            ?: "https://qa.portal.example/termsandconditions/"

        // Without the extra, the screen is view-only.
        val isFromLaunch = intent.getBooleanExtra("IS_FROM_LAUNCH", false)

        /* Checking if the activity is launched from the launch activity. */
        if (isFromLaunch) {
            binding.cbxTermsPolicy.visibility = View.VISIBLE
            binding.txtTermsPolicy.visibility = View.VISIBLE
            binding.asterisk.visibility = View.VISIBLE
            binding.btnSubmit.visibility = View.VISIBLE

            // The submit action is only wired when the screen is opened from launch. Otherwise the
            // terms are shown read-only and cannot be accepted here.
            binding.btnSubmit.setOnClickListener { onSubmitClick(binding, this) }

        }

        binding.webView.webViewClient = WebViewClient()
        // JavaScript and DOM storage are turned on so the terms page can run scripts and use web
        // storage. The wide viewport and overview mode scale the page to fit the screen.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true

        binding.webView.settings.domStorageEnabled = true

        binding.webView.loadUrl(termsUrl)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        // The request code 101 must match the code passed to requestPermissions and to
        // PermissionRequestListener in fetchLocation.
        if (requestCode == 101) {
            // An empty result array, which means the request was interrupted, is handled as a
            // refusal and sends the user to the app's settings page.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Location permission refused", Toast.LENGTH_SHORT).show()
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(
                            Uri.fromParts(
                                "package", packageName,
                                null
                            )
                        )
                )
            } else {
                fetchLocation()
            }
        }
    }

    private fun fetchLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            //When permission not granted
            if (shouldShowRequestPermissionRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {

                // The same permission set is used in both branches, so the rationale dialog and
                // the direct request ask for the same permissions.
                val permission: Array<String> = AddNewAddressFragment.locationPermissions
                /* Showing a dialog to the user. */
                val alertDialogBuilder = AlertDialog.Builder(this)
                alertDialogBuilder.setMessage("Permission to access your Location is required to use this app")
                alertDialogBuilder.setTitle(getString(R.string.text_permision_required))
                alertDialogBuilder.setPositiveButton(
                    getString(R.string.ok),
                    PermissionRequestListener(this, permission, 101, 1)
                )
                val alertDialog = alertDialogBuilder.create()
                alertDialog.show()
            } else {
                //When permission not granted
                requestPermissions(
                    AddNewAddressFragment.locationPermissions,
                    101
                )
            }
        } else {
            /* Getting the location manager. */
            val locationManager: LocationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            /* Checking if the GPS is enabled or not. */
            val isGPSEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // The fused client is only queried when the GPS provider is on. Otherwise the user is
            // sent to location settings, and the next onResume tries again.
            if (!isGPSEnabled) {
                /* Showing a toast message to the user. */
                Toast.makeText(
                    this,
                    getString(R.string.text_please_turn_on_location),
                    Toast.LENGTH_SHORT
                ).show()
                /* Starting the location settings activity. */
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                var isConnected = false

                /* Getting the system service. */
                val connectivityManager: ConnectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                /* Getting the active network. */
                val network = connectivityManager.activeNetwork
                network?.let {
                    /* Getting the network
                                       capabilities. */
                    val capabilities = connectivityManager.getNetworkCapabilities(it)
                    capabilities?.let { networkCapabilities ->
                        isConnected =
                            when {
                                // Only Wi-Fi and cellular count as connected. A network with any
                                // other transport, such as ethernet only, leads to the no-internet
                                // toast.
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                                else -> false
                            }
                    }

                }
                if (isConnected) {
                    /* Showing a toast message to the user. */
                    CommonUtils.showLongToast(
                        this,
                        getString(R.string.fetching_your_location)
                    )
                    // The success callback runs asynchronously, so latitude and longitude stay 0.0
                    // until a usable fix arrives.
                    fusedLocationProviderClient.getCurrentLocation(
                        Priority.PRIORITY_HIGH_ACCURACY, NeverCancelledToken(1)
                    ).addOnSuccessListener {
                        if (it != null) {
                            // A fix at exactly 0.0 latitude or longitude is treated as no fix and
                            // sent to the retry path, the same as a null result. The stored
                            // coordinates change only when both values are non-zero.
                            if (it.latitude != 0.0 && it.longitude != 0.0) {
                                latitude = it.latitude
                                longitude = it.longitude
                            }else retryLocation()
                        } else {
                            retryLocation()
                        }
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }


        }
    }

    /**
     * It shows the progress bar if the loading is true, and hides the progress bar if the loading is
     * false
     *
     * @param loading Boolean - true if loading, false if not
     */
    private fun showProgress(loading: Boolean) {
        if (loading) binding.progressBar.visibility = View.VISIBLE
        else binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * It checks if the user has granted the permission to access the location, if yes, it will try to
     * get the location using the LocationService class, if it fails, it will retry up to 50 times
     * before giving up
     */
    private fun retryLocation() {
        // Retrying needs both fine and coarse location permission. If either is missing, the
        // method does nothing and shows no message.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The counter is incremented here and reset once the failure toast is shown, so a
            // later onResume starts a fresh round of attempts. The
            // increment comes before the check, so calls 1 to 49 try again and the 50th shows the
            // failure toast.
            locationAttempts++
            if (locationAttempts < 50) {
                val gps = LocationService(this@TermsConditionsActivity)
                if (gps.isGPSEnabled) {
                    val location = gps.lastLocation
                    if (location != null)
                        // The fields are overwritten only when a last location exists. Otherwise
                        // whatever values they already held are used in the zero check below.
                        gps.latitude = location.latitude

                    val lat = gps.latitude

                    if (location != null)
                        gps.longitude = location.longitude

                    val lang = gps.longitude

                    if (lat != 0.0 && lang != 0.0) {
                        latitude = lat
                        longitude = lang
                    } else {
                        // The retry calls itself directly rather than waiting, so repeated
                        // failures recurse right away. The counter above is the only thing that
                        // stops the recursion.
                        retryLocation()
                    }
                } else {
                    gps.showSettingsAlert()
                }
            } else {
                CommonUtils.showLongToast(
                    this@TermsConditionsActivity,
                    getString(R.string.text_faield_to_fetch_location_check_gps)
                )
                showProgress(false)
                locationAttempts = 0
            }


        }
    }

    override fun onResume() {
        super.onResume()
        // When opened from launch, fetching on every resume means location is tried again after
        // the user comes back from the settings screens opened below or from the permission dialog.
        if (intent.getBooleanExtra("IS_FROM_LAUNCH", false)) fetchLocation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // The home button closes this activity instead of navigating up to a parent.
                finish(); true
            }
            else -> super.onOptionsItemSelected(item)
        }


    companion object {
        /**
         * Not read anywhere in this class.
         */
        val ZERO_INDEX: Int = 0
        private fun onSubmitClick(
            binding: ActivityTermsConditionsBinding,
            activity: TermsConditionsActivity
        ) {
            if (binding.cbxTermsPolicy.isChecked) {
                with(activity.viewModel) {
                    // The coordinates sent are whatever has been stored so far. They are 0.0 if no
                    // usable fix has been obtained yet.
                    this.updateTermsAcceptance(activity.latitude, activity.longitude)
                }
            } else {
                CommonUtils.showShortToast(
                    activity, activity.getString(R.string.accept_terms_and_conditions)
                )
            }
        }
    }


}
