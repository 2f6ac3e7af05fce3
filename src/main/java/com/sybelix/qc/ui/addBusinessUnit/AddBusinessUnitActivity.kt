/*
 * Shows a screen for adding a new business unit, or editing the one passed in the "BUSINESS_UNIT"
 * intent extra, with a name, a unit code, a contact address and a map location. onCreate reads
 * that extra before asking for the map, so onMapReady can tell edit mode from add mode and fill
 * the fields and marker. The save button checks the fields and hands them to the view model as an
 * add or an update. The view model's state LiveData then drives the progress bar, error toasts and
 * the success dialog, and its navigation events handle going back and the default contact address.
 * businessUnit, latitude, longitude and contactAddress are the shared state that the callbacks
 * read and write.
 */
package com.sybelix.qc.ui.addBusinessUnit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.CameraUpdateFactory
import com.sybelix.common.business.domain.model.address.Address
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.qc.business.domain.model.businessUnitDetails.BusinessUnitDetailsResponse
import com.sybelix.qc.ui.addLocation.AddLocationActivity
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.listing.ui.profile.CallbackRouter
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.android.gms.maps.GoogleMap
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.qc.databinding.ActivityAddBusinessUnitBinding
import com.sybelix.qc.R.style as StyleRes
import logging.Logger
import com.google.android.gms.maps.OnMapReadyCallback
import app.resources.DrawableIds
import com.sybelix.qc.R.layout as LayoutIds
import app.resources.StringResources
import com.sybelix.qc.R.id as ViewIds
import app.result22.Error
import app.result22.LoadingState
import util.CollectionUtils
import java.util.Objects

/**
 * Implements OnMapReadyCallback so that the map fragment requested in onCreate passes its
 * GoogleMap back to onMapReady.
 */
@AndroidEntryPoint
class AddBusinessUnitActivity : Hilt_AddBusinessUnitActivity(), OnMapReadyCallback {

    /**
     * Assigned in onCreate, so any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAddBusinessUnitBinding
    lateinit var actionBar: ActionBar
    /**
     * Null means add mode and non-null means edit mode. onMapReady, the save button and the state
     * observer all branch on it.
     */
    var businessUnit: BusinessUnitDetailsResponse? = null
    /**
     * Kept as strings, exactly as locationBUD stores them. The save button refuses to submit until
     * both latitude and longitude are non-null.
     */
    var latitude: String? = null
    var longitude: String? = null
    /**
     * Stays null until onMapReady runs.
     */
    var mMap: GoogleMap? = null

    /**
     * Filled either from the edited unit in onMapReady or from a SetDefaultAddress event.
     * Whichever assignment runs last wins, and saving needs it to be non-null.
     */
    var contactAddress: Address? = null

    /**
     * viewModels() creates the view model lazily, scoped to this activity, so it outlives
     * configuration changes.
     */
    val viewModel: AddBusinessUnitViewModel by viewModels()

    /**
     * In edit mode the fields are filled only once the map is ready, so until then they show
     * add-mode defaults.
     */
    override fun onMapReady(map: GoogleMap) {
        Logger.trace()
        mMap = map
        if (businessUnit == null) return
        actionBar.title = getString(StringResources.txt_edit_business_unit)
        binding.inputName.setText(businessUnit?.name)
        binding.inputUnitCode.setText(businessUnit?.businessUnitCode)
        // Joins the parts as area, line1, city, state and pincode; for example "A", "L", "C", "S"
        // and "P" give "A,\nL,\nC,S - P".
        binding.inputContactAddress.setText(
            StringBuilder().apply {
                append(businessUnit?.addressBUD?.area)
                append(",\n")
                append(businessUnit?.addressBUD?.line1)
                append(",\n")
                append(businessUnit?.addressBUD?.city)
                append(',')
                append(businessUnit?.addressBUD?.state)
                append(" - ")
                append(businessUnit?.addressBUD?.pincode)
            }.toString()
        )
        // Only the first locationBUD entry is used. An empty list throws
        // IndexOutOfBoundsException, and text that is not a number throws NumberFormatException.
        val lat: Double = businessUnit!!.locationBUD[0].lat.toDouble()
        val long: Double = businessUnit!!.locationBUD[0].long.toDouble()
        val latLng = LatLng(lat, long)
        // The raw strings are kept so that a save without choosing a new location sends them back
        // unchanged.
        latitude = businessUnit!!.locationBUD[0].lat
        longitude = businessUnit!!.locationBUD[0].long
        val markerOptions = MarkerOptions().apply {
            position(latLng)
            title(businessUnit?.name)
        }
        // mMap was assigned at the top of this method, so the marker and the camera move are both
        // applied here.
        mMap?.addMarker(markerOptions)
        mMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        binding.btnAddBusinessUnit.text = getString(StringResources.text_upate_business_unit)

        if (businessUnit?.addressBUD != null) {
            // contactAddress is built only when the area is present, and then line1, city, state,
            // pincode and label must all be non-null or the !! throws; the landmark may be absent.
            if (businessUnit?.addressBUD?.area != null) {
                // _id is left null, so an update built from this address sends a null addressId
                // unless another address replaces it.
                contactAddress = Address(
                    _id = null,
                    landmark = businessUnit?.addressBUD?.landmark,
                    line1 = businessUnit?.addressBUD?.line1!!,
                    area = businessUnit?.addressBUD?.area!!,
                    city = businessUnit?.addressBUD?.city!!,
                    state = businessUnit?.addressBUD?.state!!,
                    district = businessUnit?.addressBUD?.district,
                    pincode = businessUnit?.addressBUD?.pincode!!,
                    label = businessUnit?.addressBUD?.label!!,
                    defaultFlag = businessUnit?.addressBUD?.defaultFlag
                )
            }
        }

    }

    /**
     * Registered as property initializers so the launchers exist before the activity is started,
     * which the Activity Result API requires. CallbackRouter takes the map's position (79: only
     * latitude, longitude and the marker) and the chosen contact address (78).
     */
    val locationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 8))
    /**
     * Launched from the "select address" text with Type set to "ContactAddress".
     */
    val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackRouter(this, 8))

    /**
     * The layout is inflated by hand and the binding is built through its constructor, so every
     * child view is looked up by its ID below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null parent with attachToRoot false returns the bare root, which setContentView then
        // attaches.
        val view = layoutInflater.inflate(LayoutIds.activity_add_business_unit, null, false)

        // Fails like a generated view binding when a required child view is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws an NPE naming the resource if the layout lacks that ID.
        val btnAddBusinessUnit: MaterialButton = requireChild(ViewIds.btn_addBusinessUnit)
        val btnAddLocation: MaterialButton = requireChild(ViewIds.btn_add_location)
        val edtAddress: TextInputLayout = requireChild(ViewIds.edt_address)
        val edtName: TextInputLayout = requireChild(ViewIds.edt_name)
        val edtUnitCode: TextInputLayout = requireChild(ViewIds.edt_unitCode)
        val inputContactAddress: TextInputEditText = requireChild(ViewIds.input_contact_address)
        val inputName: TextInputEditText = requireChild(ViewIds.input_name)
        val inputUnitCode: TextInputEditText = requireChild(ViewIds.input_unitCode)
        val map: FragmentContainerView = requireChild(ViewIds.map)
        val progressBar: CircularProgressIndicator = requireChild(ViewIds.progressBar)
        val titleAddress: MaterialTextView = requireChild(ViewIds.title_address)
        val titleName: MaterialTextView = requireChild(ViewIds.title_Name)
        val titleUnitCode: MaterialTextView = requireChild(ViewIds.title_unitCode)
        val toolbar: Toolbar = requireChild(ViewIds.toolbar)
        val txtSelectAddress: MaterialTextView = requireChild(ViewIds.txt_select_address)
        // The layout root must be a CoordinatorLayout, otherwise this cast throws
        // ClassCastException.
        val root = view as CoordinatorLayout
        // The arguments are positional, so their order must match the binding constructor's
        // parameters exactly.
        binding = ActivityAddBusinessUnitBinding(
            root, btnAddBusinessUnit, btnAddLocation, edtAddress, edtName, edtUnitCode,
            inputContactAddress, inputName, inputUnitCode, map, progressBar, titleAddress,
            titleName, titleUnitCode, toolbar, txtSelectAddress
        )
        setContentView(root)
        setSupportActionBar(binding.toolbar)
        // Non-null because setSupportActionBar was just called with a toolbar.
        actionBar = supportActionBar!!
        actionBar.setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
        actionBar.setDisplayHomeAsUpEnabled(true)
        // This is the add-mode title; onMapReady replaces it in edit mode.
        actionBar.title = getString(StringResources.txt_add_business_unit)
        // The safe cast yields null when the extra is missing or has another type, and either case
        // falls back to add mode.
        businessUnit = intent.getSerializableExtra("BUSINESS_UNIT") as? BusinessUnitDetailsResponse
        Objects.toString(businessUnit)
        Logger.debug()
        // This finds the fragment declared in the layout that was just set; it fails if that
        // container holds no SupportMapFragment.
        val mapFragment = supportFragmentManager
            .findFragmentById(ViewIds.map) as SupportMapFragment
        mapFragment.getMapAsync(this)

        CommonUtils.addEditTextErrorWatcher(binding.edtName, binding.inputName)
        CommonUtils.addEditTextErrorWatcher(binding.edtUnitCode, binding.inputUnitCode)
        CommonUtils.addEditTextErrorWatcher(binding.edtAddress, binding.inputContactAddress)
        // INVISIBLE rather than GONE, so the bar keeps its layout space while hidden.
        binding.progressBar.visibility = View.INVISIBLE

        binding.txtSelectAddress.setOnClickListener {
            addressLauncher.launch(Intent(this, AddressActivity::class.java).putExtra("Type", "ContactAddress"))
        }
        // Old errors are cleared first. The checks then run in order (name, code, address,
        // location), and the first failure shows its message and stops.
        binding.btnAddBusinessUnit.setOnClickListener {
            binding.edtName.error = null
            binding.edtUnitCode.error = null
            binding.edtAddress.error = null

            val businessUnitName = binding.inputName.text.toString().trim()
            val businessUnitCode = binding.inputUnitCode.text.toString().trim()
            val businessUnitAddress = binding.inputContactAddress.text.toString().trim()

            if (businessUnitName.isEmpty()) {
                binding.edtName.error =
                    getString(com.sybelix.qc.R.string.name_required)
                return@setOnClickListener
            }
            if (businessUnitCode.isEmpty()) {
                binding.edtUnitCode.error =
                    getString(com.sybelix.qc.R.string.unit_code_required)
                return@setOnClickListener
            }
            // Text in the address field is not enough: a contact address must have been picked.
            if (businessUnitAddress.isEmpty() || contactAddress == null) {
                binding.edtAddress.error =
                    getString(com.sybelix.qc.R.string.address_required)
                return@setOnClickListener
            } else if (latitude == null || longitude == null) {
                CommonUtils.showShortToast(this, getString(com.sybelix.qc.R.string.please_select_location))
                return@setOnClickListener
            } else {
                // The business unit passed in the intent decides between add and update.
                if (businessUnit == null) {
                    viewModel.addBusinessUnit(
                        businessUnitName = businessUnitName,
                        businessUnitCode = businessUnitCode,
                        businessUnitAddress = businessUnitAddress,
                        latitude = latitude!!,
                        longitude = longitude!!,
                        addressId = contactAddress?._id,
                        landmark = contactAddress?.landmark,
                        contactAddress = contactAddress?.line1 ?: "",
                        area = contactAddress?.area,
                        city = contactAddress?.city,
                        state = contactAddress?.state,
                        pincode = contactAddress?.pincode,
                        label = contactAddress?.label,
                        isPrimary = contactAddress?.defaultFlag ?: false,
                        isDefaultDelivery = false,
                        district = contactAddress?.district,
                    )
                } else {
                    viewModel.updateBusinessUnit(
                        businessUnitName = businessUnitName,
                        businessUnitCode = businessUnitCode,
                        businessUnitAddress = businessUnitAddress,
                        latitude = latitude!!,
                        longitude = longitude!!,
                        addressId = contactAddress?._id,
                        landmark = contactAddress?.landmark,
                        contactAddress = contactAddress?.line1!!,
                        area = contactAddress?.area,
                        city = contactAddress?.city,
                        state = contactAddress?.state,
                        pincode = contactAddress?.pincode,
                        label = contactAddress?.label,
                        isPrimary = contactAddress?.defaultFlag ?: false,
                        isDefaultDelivery = false,
                        district = contactAddress?.district,
                        id = businessUnit?._id!!
                    )
                }
            }
        }
        // Only fine location is checked. When it is missing, both permissions are requested under
        // code 101, which onRequestPermissionsResult matches.
        binding.btnAddLocation.setOnClickListener {
            if (ActivityCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, LOCATION_PERMISSIONS, 101
                )
            } else {
                openAddLocation()
            }
        }
        // The answer arrives later as a SetDefaultAddress navigation event, not as a return value.
        viewModel.getDefaultAddress()
        // Any state that is neither Error nor LoadingState counts as success and opens the success
        // dialog.
        viewModel.state.observe(this) {
            if (it is Error) {
                CommonUtils.showShortToast(this, it.exception.message)
            } else if (it is LoadingState) {
                binding.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.INVISIBLE
            } else {
                Logger.debug()
                val message = if (businessUnit == null) {
                    "Business unit added successfully"
                } else {
                    // In edit mode the view model is also told which cached unit to refresh, using
                    // the edited unit's id.
                    val cachedId = businessUnit!!._id
                    viewModel.updateCashedUnit(cachedId)
                    "Business Unit Updated Successfully"
                }
                showSuccessDialog(this, message)
            }
        }
        CommonUtils.collectLatestFlow(this, viewModel.navigationEvents) { event ->
            when (event) {
                is BackNavigationEvent -> {
                    onBackPressed()
                }

                is SetDefaultAddress -> {

                    // An address with a blank id or blank label is ignored, leaving the current
                    // contactAddress in place.
                    if (event.address._id.isNullOrBlank()) return@collectLatestFlow

                    if (event.address.label.isNullOrBlank()) return@collectLatestFlow

                    if (event.address.label.isNullOrBlank()) return@collectLatestFlow

                    contactAddress = event.address
                    setDefaultAddress(event.address)

                }
            }
        }

    }

    /**
     * Formats the text as line1, area, city, state and pincode; for example "L", "A", "C", "S" and
     * "P" give "L,\nA,\nC,S - P", with line1 first, unlike onMapReady.
     */
    fun setDefaultAddress(address: Address) {
        binding.inputContactAddress.setText(
            address.line1 + ",\n" + address.area + ",\n" + address.city + "," + address.state + " - " + address.pincode
        )
        binding.inputContactAddress.error = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 101, the location request, is handled; other codes fall through and do
        // nothing.
        when (requestCode) {
            101 -> {
                // grantResults follows the order of LOCATION_PERMISSIONS. An empty array means the
                // request was interrupted and is treated as a refusal, as is allowing only the
                // approximate location (fine denied), with which the map screen finds no location.
                if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
                    Toast.makeText(applicationContext, "Location permission refused", Toast.LENGTH_SHORT).show()
                } else {
                    openAddLocation()
                }
            }

            else -> {}
        }
    }

    /**
     * Only the GPS provider is checked. When it is off, the user is sent to the location settings
     * and must tap the button again afterwards.
     */
    fun openAddLocation() {
        val manager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(this, "Please turn on location", Toast.LENGTH_SHORT).show()
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            // The chosen location comes back through locationLauncher's callback.
            locationLauncher.launch(Intent(this, AddLocationActivity::class.java))
        }
    }

    /**
     * When opened with FROM_QC_INSPECTION, the screen returns result code 200 with an empty
     * intent. setResult must run before the activity finishes for the caller to receive it.
     */
    override fun onBackPressed() {
        val isQcInspection = intent.getBooleanExtra("FROM_QC_INSPECTION", false)
        if (isQcInspection) {
            setResult(200, Intent())
        }
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home item is the up arrow enabled in onCreate, and it goes back the same way as
            // the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears focus from both text fields each time the screen resumes.
        binding.inputUnitCode.clearFocus()
        binding.inputName.clearFocus()
    }

    companion object {

        /**
         * Coarse comes first and fine second, and grantResults in onRequestPermissionsResult
         * follows this same order.
         */
        val LOCATION_PERMISSIONS: Array<String> = CollectionUtils.listOf(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION
        ).toTypedArray()

        /**
         * The navigation request goes to the view model before the dialog is dismissed.
         */
        internal fun dismissAndNavigate(context: AddBusinessUnitActivity, dialog: AlertDialog) {
            context.viewModel.navigateToBusinessUnits()
            dialog.dismiss()
        }

        /**
         * The dialog cannot be cancelled by back or by touching outside, so its button is the only
         * way out. The button triggers dismissAndNavigate.
         */
        fun showSuccessDialog(context: AddBusinessUnitActivity, message: String) {
            val materialAlertDialogBuilder = MaterialAlertDialogBuilder(context, StyleRes.MaterialAlertDialog_Rounded)
            val view = LayoutInflater.from(context).inflate(LayoutIds.dialog_success, null)
            materialAlertDialogBuilder.setView(view)
            materialAlertDialogBuilder.setCancelable(false)
            val alertDialog = materialAlertDialogBuilder.create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setContentView(view)
            // The dialog_success layout must contain dialogDescription and dialogButton, or the !!
            // below throws.
            val textView = alertDialog.findViewById<MaterialTextView>(ViewIds.dialogDescription)
            textView!!.text = message
            val materialButton = alertDialog.findViewById<MaterialButton>(ViewIds.dialogButton)
            materialButton!!.setOnClickListener {
                dismissAndNavigate(context, alertDialog)
            }
            alertDialog.show()
        }
    }
}
