/*
 * Shows a form for adding a new address, or for editing one passed in through navigation
 * arguments, and validates it before sending an add or update state event to a fragment-scoped
 * view model. The view model's state LiveData drives the progress bar and the error toasts. On
 * success it picks the default address, and the newly added one, from the returned address book.
 * Its event flow then shows a success dialog that either hands the added address to the host
 * activity or navigates home. A separate path fills pin code, city, state and area from the device
 * location through permission checks, a fused location request, at most 49 fallback reads from a
 * location tracker, and reverse geocoding on a background thread. The progress bar's visibility is
 * shared state: it marks work in progress and blocks saving while visible.
 */
package com.sybelix.common.ui.activities.address.addnewaddress

import address.Address
import address.AddressRequest
import address.AddressResponse
import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.sybelix.common.R
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.business.domain.utils.CommonUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.sybelix.common.databinding.FragmentAddNewAddressBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import java.io.IOException
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The host activity must be an AppCompatActivity for the action bar, and an AddressActivity
 * whenever an added address is handed back, since both casts are unchecked.
 */
class AddNewAddressFragment :
    AddNewAddressFragmentBase(R.layout.fragment_add_new_address) {

    /**
     * Bound to the view in onViewCreated; every other method reads it, so none may run before
     * that, setLoading included.
     */
    internal lateinit var binding: FragmentAddNewAddressBinding

    /**
     * Counts fallback attempts in retryLocation; getFusedLocation resets it to 0 each time it
     * starts a request.
     */
    private var locationAttempts = 0
    /**
     * Created in onViewCreated from the activity and used for one high-accuracy current-location
     * call per request.
     */
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Holds the click time passed back by CommonUtils.throttleClick, and that stored value is
     * handed to throttleClick on the next save click.
     */
    private var userId: Long = 0
    /** The address this form added (the last of the book the answer gives), handed back when the screen chooses. */
    private var added: Address? = null
    /**
     * Its address argument selects the mode: null means a new address is added, and non-null means
     * that address is edited and keeps its _id.
     */
    private val navArgs: AddNewAddressFragmentArgs by navArgs()

    companion object {
        // Coarse then fine location, passed together with request code 101 to requestPermissions
        // and to the rationale dialog's listener.
        internal val locationPermissions =
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).toTypedArray<String>()
    }

    /**
     * Only request code 101, the code getFusedLocation uses, is handled here; any other code gets
     * only the superclass call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // The fine-location result is found by its index in permissions, so array order
                // does not matter. If fine location is absent, indexOf gives -1, getOrNull gives
                // null and the denied branch runs, as it also does when only coarse location is
                // granted.
                when {
                    // If request is cancelled, the result arrays are empty. Permission has been granted
                    (grantResults.isNotEmpty() && grantResults.getOrNull(permissions.indexOf(Manifest.permission.ACCESS_FINE_LOCATION)) == PackageManager.PERMISSION_GRANTED) -> {
                        // Granted: the fetch starts again from the top, which now passes the
                        // permission check.
                        getFusedLocation()
                    }

                    else -> { // permission denied
                        Toast.makeText(
                            requireContext(), "Location permission refused", Toast.LENGTH_SHORT
                        ).show()
                        // Denied: opens this app's system details screen, where the user can grant
                        // the permission by hand.
                        val intent = Intent().setAction(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        ).setData(
                            Uri.fromParts(
                                "package", requireActivity().packageName, null
                            )
                        )
                        startActivity(intent)
                    }
                }
                return
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the up arrow with a custom back icon in the host's support action bar.
        with((activity as AppCompatActivity)) {
            supportActionBar?.apply {
                setHomeAsUpIndicator(R.drawable.icon_actionbar_backbutton)
                setDisplayHomeAsUpEnabled(true)
            }
        }

        // Must come before setLoading and the watchers below, since they all read binding.
        binding = FragmentAddNewAddressBinding.bind(view)

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Starts with the progress bar hidden so the save handler is not blocked.
        setLoading(false)
        // Each watcher pairs an input layout with its text field; district and landmark get none
        // and are never validated.
        CommonUtils.addEditTextErrorWatcher(
            textInputLayout = binding.inputLayoutLabel, editText = binding.txtAddressLabel
        )
        CommonUtils.addEditTextErrorWatcher(
            textInputLayout = binding.inputLayoutPinCode, editText = binding.txtPinCode
        )
        CommonUtils.addEditTextErrorWatcher(
            textInputLayout = binding.inputLayoutCity, editText = binding.txtCity
        )
        CommonUtils.addEditTextErrorWatcher(
            textInputLayout = binding.inputLayoutState, editText = binding.txtState
        )
        CommonUtils.addEditTextErrorWatcher(
            textInputLayout = binding.inputLayoutLineOne, editText = binding.txtLineOne
        )
        CommonUtils.addEditTextErrorWatcher(
            textInputLayout = binding.inputLayoutArea, editText = binding.txtArea
        )

        // Save goes through observeUserId, which throttles the click and validates before any
        // request is sent.
        binding.btnSaveAddress.setOnClickListener {
            observeUserId()
        }
        binding.btnMyLocation.setOnClickListener {
            getFusedLocation()
        }

        // In edit mode the form is prefilled from the argument; in add mode all fields start
        // empty.
        val address = navArgs.address
        if (address != null) {
            Logger.log()
            binding.txtAddressLabel.setText(address.label)
            // The stored pin code becomes text with toString, and on save it is parsed back with
            // toInt.
            val zipCode = address.pincode.toString()
            binding.txtPinCode.setText(zipCode)
            binding.txtDistrict.setText(address.district)
            binding.txtCity.setText(address.city)
            binding.txtState.setText(address.state)
            binding.txtLineOne.setText(address.line1)
            binding.txtArea.setText(address.area)
            binding.txtLandmark.setText(address.landmark)
            // Only a flag equal to true checks the box.
            binding.cbxMakeDefaultAddress.isChecked = address.defaultFlag == true
        }

        // A visible progress bar also gates saving, so a LoadingState of true blocks the save
        // handler until loading ends.
        val observer = Observer<ViewState> { viewState ->
            when (viewState) {
                is LoadingState -> {
                    setLoading(viewState.isLoading)
                }

                is ResultError -> {
                    // An error without a message shows the exception itself.
                    val errorMessage = viewState.exception.message ?: viewState.exception.toString()
                    // No toast is shown when the fragment is no longer attached to a context.
                    context?.let {
                        CommonUtils.showShortToast(it, errorMessage)
                    }
                }

                is ResultSuccess -> {
                    val gson = Gson()
                    gson.toJson(viewState.data)
                    Logger.log()
                    // The payload is cast to AddressResponse, and its address list is taken as the
                    // whole book.
                    val book = (viewState.data as AddressResponse).data.address
                    // In add mode the last entry of the returned book is taken as the address just
                    // added. In edit mode added stays null, so the success dialog never hands back
                    // an edited address.
                    if (navArgs.address == null) added = book.lastOrNull()
                    // find returns the first entry whose flag is true, or null when none is marked
                    // default, and that null is passed on as is.
                    val address = book.find { it.defaultFlag == true }
                    getViewModel().addDefaultAddress(address)
                    getViewModel().navigateBack()
                }
            }
        }
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        getViewModel().state.observe(viewLifecycleOwner, observer)

        // An AddressSelectedEvent from the view model's event flow opens the success dialog.
        CommonUtils.collectLatestFlowInFragment(this, flow = getViewModel().eventFlow) { event ->
            when (event) {
                AddressSelectedEvent -> {
                    val messageBuilder = MaterialAlertDialogBuilder(
                        requireContext(),
                        R.style.MaterialAlertDialog_Rounded
                    )
                    // The dialog uses a custom layout and cannot be closed by touching outside it.
                    val dialog =
                        messageBuilder.setView(
                            LayoutInflater.from(requireContext())
                                .inflate(R.layout.dialog_success, null, false)
                        ).create().also {
                            it.setCanceledOnTouchOutside(false)
                        }
                    // The views are looked up only after show, because the dialog's content is
                    // installed then; before that the !! lookups would throw.
                    dialog.show()
                    val dialogDescription =
                        dialog.findViewById<MaterialTextView>(R.id.dialogDescription)!!
                    // The wording follows the mode set by the navigation argument.
                    dialogDescription.text =
                        if (navArgs.address == null)
                            getString(R.string.text_address_added_successfully)
                        else
                            getString(R.string.text_address_updated_successfully)
                    val dialogButton = dialog.findViewById<MaterialButton>(R.id.dialogButton)!!
                    dialogButton.setOnClickListener {
                        dialog.dismiss()
                        // Opened to choose an address, the screen hands the added one back and closes.
                        if (added?.let { (activity as AddressActivity).choose(toAddress(it)) } == true) return@setOnClickListener
                        // Reached when nothing was added, as in edit mode, or when choose returns
                        // false: navigates home with editLayout false and the string "clear".
                        findNavController().navigate(
                            AddNewAddressFragmentDirections.actionAddNewAddressToHome(
                                editLayout = false,
                                "clear"
                            )
                        )
                    }
                }
            }
        }

        // The same four labels feed the spinner and are handed to AddressTypeSelectionListener
        // together with this fragment.
        val labels = listOf("Home", "Office", "Warehouse", "Other")
        if (binding.spinnerAddressLabel != null) {
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                labels
            )
            binding.spinnerAddressLabel.adapter = adapter
        }
        binding.spinnerAddressLabel.onItemSelectedListener =
            AddressTypeSelectionListener(labels, this)
    }

    // Validates the form on a throttled click and then adds or updates the address
    private fun observeUserId() {
        // A click that throttleClick lets through runs this block, which first stores the click
        // time it was given.
        CommonUtils.throttleClick(userId) { clickTime ->
            userId = clickTime
            // While the progress bar is visible, a request or location fetch is running, so the
            // click does nothing.
            if (binding.progressBar.visibility != View.VISIBLE) {
                var error = false
                // Label rule: empty text gives the required message, isEmptyOrZero gives the
                // invalid-label message, and otherwise the pattern below decides.
                val nameError: String? = if (binding.txtAddressLabel.text.toString().length == 0) {
                    getString(R.string.this_field_is_required)
                } else if (CommonUtils.isEmptyOrZero(binding.txtAddressLabel.text.toString())) {
                    getString(R.string.text_enter_valid_label)
                } else {
                    val sharSequence =
                        binding.txtAddressLabel.text.toString()
                    // Matches a label made only of characters that are neither letters nor digits
                    // 1 to 9, such as "--0"; a match rejects the label, while "Home 2" does not
                    // match and is accepted.
                    val pattern = "^([^1-9a-zA-Z]*)$"
                    val expression =
                        Pattern.compile(pattern)
                    val inputStr: CharSequence = sharSequence
                    val matcher: Matcher = expression.matcher(inputStr)
                    if (!matcher.matches()) {
                        null
                    } else {
                        getString(R.string.text_enter_valid_label)
                    }
                }
                // The label is checked first, so when it fails it always takes the focus.
                if (nameError != null) {
                    error = true
                    binding.inputLayoutLabel.error = nameError
                    binding.txtAddressLabel.requestFocus()
                }

                val sharSequence2 =
                    binding.txtPinCode.text.toString()
                // Six digits with the first from 1 to 9: "560001" matches, while "056001" and
                // "56001" do not.
                val pattern =
                    "^[1-9]{1}[0-9]{2}[0-9]{3}$"

                val expression: Pattern = Pattern.compile(pattern)
                val inputStr: CharSequence = sharSequence2
                val matcher: Matcher = expression.matcher(inputStr)
                // Empty input gets the required message before the pattern is consulted; any other
                // mismatch gets the invalid message.
                val noteError = when {
                    binding.txtPinCode.text.toString().length == 0 -> {
                        getString(R.string.text_pincode_is_required)
                    }

                    !matcher.matches() -> {
                        getString(R.string.text_enter_valid_pincode)
                    }

                    !(binding.txtPinCode.text.toString().length >= 6) -> {
                        getString(R.string.text_enter_valid_pincode)
                    }

                    else -> {
                        null
                    }
                }
                if (noteError != null) {
                    binding.inputLayoutPinCode.error = noteError
                    // Focus goes only to the first failing field in form order; error records that
                    // one was already found.
                    if (!error)
                        binding.txtPinCode.requestFocus()
                    error = true
                }
                // City, state and first line only need to be non-empty.
                if (binding.txtCity.text.toString().length == 0) {
                    binding.inputLayoutCity.error = getString(R.string.text_city_required)
                    if (!error) binding.txtCity.requestFocus()
                    error = true
                }
                if (binding.txtState.text.toString().length == 0) {
                    binding.inputLayoutState.error = getString(R.string.text_state_required)
                    if (!error) binding.txtState.requestFocus()
                    error = true
                }
                if (binding.txtLineOne.text.toString().length == 0) {
                    binding.inputLayoutLineOne.error = getString(R.string.this_field_is_required)
                    if (!error)
                        binding.txtLineOne.requestFocus()
                    error = true
                }
                // Area is the last check and decides submission: an empty area shows its error and
                // nothing is sent. Otherwise the request goes out only if no earlier field failed.
                if (binding.txtArea.text.toString().length == 0) {
                    binding.inputLayoutArea.error = getString(R.string.text_area_required)
                    if (!error) binding.txtArea.requestFocus()
                } else if (!error) {
                    if (navArgs.address == null) {
                        // Add mode sends a null _id. pinCode.toInt cannot fail here, because the
                        // pin code already matched the six-digit pattern.
                        getViewModel().setStateEvent(
                            AddNewAddress(
                                addressRequest = AddressRequest(
                                    address = Address(
                                        label = binding.txtAddressLabel.text.toString(),
                                        district = binding.txtDistrict.text.toString(),
                                        line1 = binding.txtLineOne.text.toString(),
                                        area = binding.txtArea.text.toString(),
                                        city = binding.txtCity.text.toString(),
                                        state = binding.txtState.text.toString(),
                                        pinCode = binding.txtPinCode.text.toString().toInt(),
                                        landmark = binding.txtLandmark.text.toString(),
                                        defaultFlag = binding.cbxMakeDefaultAddress.isChecked,
                                        _id = null
                                    )
                                )
                            )
                        )
                    } else {
                        // Edit mode sends the same fields with the _id of the argument address,
                        // which is non-null on this branch.
                        getViewModel().setStateEvent(
                            UpdateAddress(
                                addressRequest = AddressRequest(
                                    address = Address(
                                        label = binding.txtAddressLabel.text.toString(),
                                        district = binding.txtDistrict.text.toString(),
                                        line1 = binding.txtLineOne.text.toString(),
                                        area = binding.txtArea.text.toString(),
                                        city = binding.txtCity.text.toString(),
                                        state = binding.txtState.text.toString(),
                                        pinCode = binding.txtPinCode.text.toString().toInt(),
                                        landmark = binding.txtLandmark.text.toString(),
                                        defaultFlag = binding.cbxMakeDefaultAddress.isChecked,
                                        _id = navArgs.address!!._id
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: fine-location permission, then the GPS provider, then an active network
     * with Wi-Fi or cellular transport. Each failure shows its own message instead of fetching.
     */
    private fun getFusedLocation() {
        val permissionStatus =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        if (permissionStatus == PackageManager.PERMISSION_GRANTED) {
            val locationManager =
                requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val connectivityManager =
                    requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: Network? = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                    // A network with only other transports, such as Ethernet, counts as no
                    // connection here.
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ))
                    ) {
                        // Loading is cleared later, by reverseGeocode or when retryLocation
                        // reaches its cap.
                        setLoading(true)
                        locationAttempts = 0
                        CommonUtils.showLongToast(
                            requireActivity(),
                            getString(R.string.fetching_your_location)
                        )
                        val token = NeverCancelledToken(0)
                        // A null location, or one with a zero latitude or longitude, is treated as
                        // unusable and handed to retryLocation.
                        fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, token).addOnSuccessListener { location: Location? ->
                            if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                                reverseGeocode(location.latitude, location.longitude)
                            } else {
                                retryLocation()
                            }
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.text_please_turn_on_location),
                    Toast.LENGTH_SHORT
                ).show()
                // Opens the system location settings; loading is cleared because no request
                // started.
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                setLoading(false)
            }
        } else {
            // Permission is not granted
            // Should we show an explanation?
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // When the system says a rationale should be shown, a dialog explains the need
                // first, and its OK button uses PermissionRequestListener with the same
                // permissions and code 101. Otherwise the permission is requested straight away.
                val builder = AlertDialog.Builder(requireContext())
                builder.setMessage("Permission to access your Location is required to use this app")
                builder.setTitle(getString(R.string.text_permision_required))
                builder.setPositiveButton(
                    getString(R.string.ok),
                    PermissionRequestListener(
                        this, locationPermissions, 101, 0
                    )
                )
                val dialog: Dialog = builder.create()
                dialog.show()

            } else {
                // No explanation needed; request the permission
                requestPermissions(locationPermissions, 101)
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout; the save handler compares
     * against VISIBLE.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    /**
     * viewModels() resolves through the fragment's ViewModelStore, so each call returns the same
     * instance even though a new delegate is made every time.
     */
    private fun getViewModel(): AddNewAddressViewModel {
        val viewModel: AddNewAddressViewModel by viewModels()
        return viewModel
    }

    /**
     * Fallback for when the fused client gives no usable fix. It needs both fine and coarse
     * permission, and without them it returns without touching loading.
     */
    private fun retryLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // locationAttempts is reset at the start of each location request, so the 50-attempt
            // cap counts retries of that request only.
            locationAttempts++
            if (locationAttempts >= 50) {
                // Example: the counter starts at 0 and reaches 1 on the first call. This toast
                // shows on the 50th call, so at most 49 tracker reads happen per request.
                CommonUtils.showLongToast(
                    requireActivity(),
                    getString(R.string.text_faield_to_fetch_location_check_gps)
                )
                setLoading(false)
                return
            }
            // A fresh tracker is made on every attempt.
            val locationTracker = LocationTracker(requireContext())
            with(locationTracker) {
                if (anyProviderEnabled) {
                    // The tracker's latitude and longitude properties are updated from
                    // lastLocation when it is non-null, then copied into locals; otherwise the
                    // tracker's existing values are used.
                    lastLocation?.let {
                        latitude = it.latitude
                    }
                    val latitude = latitude
                    lastLocation?.let {
                        longitude = it.longitude
                    }
                    val longitude = longitude
                    // A zero coordinate counts as no fix and recurses at once with no delay, so
                    // the cap also bounds the call depth.
                    if (latitude != 0.0 && longitude != 0.0) {
                        reverseGeocode(latitude, longitude)
                    } else retryLocation()
                } else {
                    // With no provider enabled, it stops retrying and asks about GPS settings;
                    // both buttons use LocationSettingsDialogListener with the tracker and
                    // different second arguments.
                    with(AlertDialog.Builder(context)) {
                        setTitle("GPS is settings")
                        setMessage("GPS is not enabled. Do you want to go to settings menu?")
                        setPositiveButton("Settings", LocationSettingsDialogListener(locationTracker, 0))
                        setNegativeButton("Cancel", LocationSettingsDialogListener(locationTracker, 1))
                        show()
                    }
                }
            }
        }
    }

    /**
     * Fills the form from the first geocoder result for the given coordinates.
     */
    private fun reverseGeocode(latitude: Double, longitude: Double) {
        // Loading is cleared before the geocoder call, which runs on a background thread.
        setLoading(false)
        val ppp = Geocoder(requireContext(), Locale.getDefault())

        // getFromLocation blocks, so it runs on a plain thread; an IOException leaves the list
        // null.
        Thread {
            val addresses = try {
                ppp.getFromLocation(latitude, longitude, 1)
            } catch (e: IOException) {
                null
            }
            // UI updates go back to the main thread; if the fragment has no activity by then,
            // nothing is filled.
            activity?.runOnUiThread {
                // Each field falls back to an empty string when the list is null or empty, or when
                // the result lacks that part, so existing text is overwritten with blanks. Postal
                // code goes to pin code, sub-admin area to city, admin area to state and
                // thoroughfare to area.
                val postalCode = addresses?.getOrNull(0)?.postalCode ?: ""

                binding.txtPinCode.setText(postalCode)

                val fgf = addresses?.getOrNull(0)?.subAdminArea ?: ""

                binding.txtCity.setText(fgf)

                val state = addresses?.getOrNull(0)?.adminArea ?: ""


                binding.txtState.setText(state)

                val thoroughfare = addresses?.getOrNull(0)?.thoroughfare ?: ""
                binding.txtArea.setText(thoroughfare)

                // Clears any error set directly on these four text fields after filling them.
                binding.txtPinCode.setError(null)
                binding.txtCity.setError(null)
                binding.txtState.setError(null)
                binding.txtArea.setError(null)
            }
        }.start()


    }
}
