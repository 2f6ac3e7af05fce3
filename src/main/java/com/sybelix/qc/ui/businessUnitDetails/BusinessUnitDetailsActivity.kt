/*
 * Shows one business unit's details screen. On each resume it reads the unit id from the launching
 * intent, asks the view model to load that unit, and draws the name, code, status colour, address
 * and a map marker from the view model's events. Three LiveData states (details, delete and status
 * change) drive the progress bar and error toasts, and each success either hands off to the view
 * model or reloads. The edit, delete, activate and deactivate menu items start hidden and are
 * shown only for business users once details arrive, so the menu must exist before a details event
 * touches those fields. Delete, activate and deactivate each go through a confirmation dialog
 * whose yes button carries an action code.
 */
package com.sybelix.qc.ui.businessUnitDetails

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.sybelix.common.business.domain.utils.collectLatestFlow
import com.sybelix.common.business.domain.utils.showLongToast
import com.sybelix.qc.business.domain.model.businessUnitDetails.BusinessUnitDetailsResponse
import com.sybelix.qc.ui.addBusinessUnit.AddBusinessUnitActivity
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.google.android.gms.maps.GoogleMap
import app.resources2.StringResources
import dagger.hilt.android.AndroidEntryPoint
import com.sybelix.qc.databinding.ActivityBusinessUnitDetailsBinding
import logging.Logger
import com.google.android.gms.maps.OnMapReadyCallback
import com.sybelix.qc.R.color as ColorIds
import app.resources.DrawableIds
import com.sybelix.qc.R.layout as LayoutIds
import app.resources3.MenuResourceIds as MenuIds
import app.resources2.StringResources as StringIds
import com.sybelix.qc.R.style as StyleIds
import com.sybelix.qc.R.id as ViewIds
import app.result22.Error
import app.result22.LoadingState
import app.result22.Success

@AndroidEntryPoint
class BusinessUnitDetailsActivity : Hilt_BusinessUnitDetailsActivity(), OnMapReadyCallback {

    lateinit var binding : ActivityBusinessUnitDetailsBinding
    lateinit var mMap : GoogleMap
    /**
     * Holds a marker built before the map was ready; onMapReady places it and clears it, and a
     * newer details event overwrites it, so only the latest marker is kept.
     */
    private var pendingMarker : MarkerOptions? = null
    /**
     * Set only by the SetBusinessUser event; while it is false, details events leave every menu
     * item hidden.
     */
    var isBusinessUser : Boolean = false
    /**
     * The four menu item fields are assigned in onCreateOptionsMenu, and the details event reads
     * them only when isBusinessUser is true.
     */
    lateinit var menuItemEdit : MenuItem
    lateinit var menuItemDelete : MenuItem
    lateinit var menuItemActivate : MenuItem
    lateinit var menuItemDeactivate : MenuItem
    val viewModel: BusinessUnitDetailsViewModel by viewModels()
    /**
     * Empty until onResume copies the UNIT_ID extra into it; every details reload in this class
     * uses this value.
     */
    var unitId : String = ""

    override fun showNetworkSnackBar(isConnected: Boolean) {
    }

    /**
     * Stores the map and, if details were drawn earlier, adds the held marker, centres the camera
     * on it and clears it so it is not added twice.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        pendingMarker?.let {
            mMap.addMarker(it)
            mMap.moveCamera(CameraUpdateFactory.newLatLng(it.position))
            pendingMarker = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessUnitDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarView)
        supportActionBar?.apply {
            setHomeAsUpIndicator(DrawableIds.icon_actionbar_backbutton)
            setDisplayHomeAsUpEnabled(true)
            title = getString(StringResources.txt_business_units)
        }

        // The cast assumes the layout's map view is a SupportMapFragment; the map itself arrives
        // later through onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(ViewIds.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Stays hidden until one of the three states reports loading.
        setProgressVisible(false)

        // Success only forwards the response to the view model; the screen is drawn in the
        // SetUnitDetailsAction branch of the event flow below.
        viewModel.detailsState.observe(this) { state ->
            when (state) {
                is Success -> {
                    viewModel.setUnitDetails(state.data as BusinessUnitDetailsResponse)
                }

                is Error -> showLongToast(state.exception.message!!)
                is LoadingState -> setProgressVisible(state.isLoading)
            }
        }

        // A successful delete yields a Boolean that goes to exitPage; the ExitPage branch below
        // finishes the activity only when its status is true.
        viewModel.deleteState.observe(this) { state ->
            when (state) {
                is Success -> {
                    viewModel.exitPage(state.data as Boolean)
                }

                is Error -> showLongToast(state.exception.message!!)
                is LoadingState -> setProgressVisible(state.isLoading)
            }
        }

        // After an activate or deactivate succeeds, the details are fetched again with the current
        // unitId, so the status button and menu items are redrawn from fresh data.
        viewModel.statusState.observe(this) { state ->
            when (state) {
                is Success -> {
                    viewModel.setStateEvent(GetBusinessUnitDetailsAction(unitId))
                }

                is Error -> showLongToast(state.exception.message!!)
                is LoadingState -> setProgressVisible(state.isLoading)
            }
        }

        collectLatestFlow(viewModel.eventFlow) { event ->
            when (event) {
                is SetUnitDetailsAction -> {
                    // Edit and delete appear only for business users; for everyone else they stay
                    // hidden as set in onCreateOptionsMenu.
                    if(isBusinessUser) {
                        menuItemEdit.isVisible = true
                        menuItemDelete.isVisible = true
                    }
                    binding.textFifth.text = event.details.name
                    binding.textField.text = "Code : " + event.details.businessUnitCode
                    // Status picks the label, the colour and which of activate or deactivate is
                    // offered: an active unit shows a green "Active" and offers deactivate, and an
                    // inactive unit does the reverse.
                    when (event.details.isActive) {
                        true -> {
                            binding.primaryButton.text = "Active"
                            binding.primaryButton.setBackgroundColor(
                                getColor(
                                    ColorIds.green
                                )
                            )
                            if(isBusinessUser) {
                                menuItemActivate.isVisible = false
                                menuItemDeactivate.isVisible = true
                            }
                        }

                        false -> {
                            binding.primaryButton.text = "Inactive"
                            binding.primaryButton.setBackgroundColor(
                                getColor(
                                    ColorIds.inactive
                                )
                            )
                            if(isBusinessUser) {
                                menuItemActivate.isVisible = true
                                menuItemDeactivate.isVisible = false
                            }
                        }
                    }
                    // The structured address wins when its area is present, so area A, line1 L,
                    // city C, state S and pincode P give "A,\nL,\nC,S - P". Otherwise SLCMAddress
                    // is used with every comma turned into a line break, so "X,Y" becomes "X\nY".
                    // With neither present the text is empty.
                    val address = if (event.details.addressBUD?.area != null) {
                        "${event.details.addressBUD?.area},\n" +
                                "${event.details.addressBUD?.line1},\n" +
                                "${event.details.addressBUD?.city}," +
                                "${event.details.addressBUD?.state} - " +
                                "${event.details.addressBUD?.pincode}"
                    } else if (event.details.SLCMAddress != null) {
                        event.details.SLCMAddress.let { it?.replace(",", "\n") ?: "" }
                    } else {
                        ""
                    }
                    // trim strips leading and trailing whitespace and line breaks from whichever
                    // address form was chosen.
                    binding.textThird.text = address.trim()
                    if (event.details.locationBUD.isNotEmpty()
                        && event.details.locationBUD[0].lat.isNotEmpty()
                        && event.details.locationBUD[0].long.isNotEmpty()) {
                        val latLng = LatLng(
                            event.details.locationBUD[0].lat.toDouble(),
                            event.details.locationBUD[0].long.toDouble()
                        )
                        // The marker is titled with the unit name, the same text shown in
                        // textFifth.
                        val marker = MarkerOptions()
                            .position(latLng)
                            .title(event.details.name)
                        // mMap is set only in onMapReady; details that arrive before the map is
                        // ready keep the marker until onMapReady places it.
                        if (::mMap.isInitialized) {
                            mMap.addMarker(marker)
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                        } else {
                            pendingMarker = marker
                        }
                    }else{
                        showLongToast("Business unit's location not available")
                    }
                }

                is SetBusinessUser -> {
                    Logger.log()
                    // Only the flag is stored here; menu visibility changes at the next details
                    // event, not when this event arrives.
                    isBusinessUser = event.isBusinessUser
                }

                is ExitPage -> {
                    if (event.status) {
                        finish()
                    }
                }

                is BackPressed -> {
                    // A back press refetches details only when none have been loaded yet.
                    if(viewModel.businessUnitDetails == null) {
                        viewModel.setStateEvent(GetBusinessUnitDetailsAction(unitId))
                    }
                }
            }
        }
        // Starts the role check, whose outcome is stored by the SetBusinessUser branch above.
        viewModel.checkIsBusinessUser()
    }

    override fun onResume() {
        super.onResume()
        // Reading the extra here rather than in onCreate reloads the details every time the screen
        // comes back to the front, for example after returning from AddBusinessUnitActivity. The
        // extra is required, because !! throws if the intent lacks UNIT_ID.
        unitId = intent.getStringExtra("UNIT_ID")!!
        viewModel.setStateEvent(GetBusinessUnitDetailsAction(unitId))
    }

    fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the progress view's space in the layout, so showing it
        // does not shift other views.
        binding.progress.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * To create options menu for activity
     * @param menu [Menu]
     * @return [Boolean]
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Logger.log()
        menuInflater.inflate(MenuIds.menu_unit_details, menu)
        // References are kept so the details event can toggle visibility later; all four items
        // start hidden whatever the menu resource declares.
        menuItemEdit = menu.findItem(ViewIds.action_edit_unit)
        menuItemDelete = menu.findItem(ViewIds.action_delete_unit)
        menuItemActivate = menu.findItem(ViewIds.action_activate_unit)
        menuItemDeactivate = menu.findItem(ViewIds.action_deactivate_unit)
        menu.findItem(ViewIds.action_edit_unit).isVisible = false
        menu.findItem(ViewIds.action_delete_unit).isVisible = false
        menu.findItem(ViewIds.action_activate_unit).isVisible = false
        menu.findItem(ViewIds.action_deactivate_unit).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * method to recognise what action to do for which menu item when user clicks on them
     * @param item [MenuItem]
     * @return [Boolean]
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow closes the screen instead of navigating to a parent activity.
            android.R.id.home -> {
                finish()
                return true
            }
            ViewIds.action_edit_unit -> {
                // Each menu action does nothing while details are still null, but the click is
                // still reported as handled.
                if (viewModel.businessUnitDetails != null) {
                    val intent = Intent(this, AddBusinessUnitActivity::class.java)
                    intent.putExtra("BUSINESS_UNIT", viewModel.businessUnitDetails)
                    startActivity(intent)
                }
                return true
            }
            ViewIds.action_delete_unit -> {
                if (viewModel.businessUnitDetails != null) {
                    // The confirmation dialog is built from a shared layout, and its message and
                    // button labels are filled in for each action.
                    val dialog = MaterialAlertDialogBuilder(
                        this,
                        StyleIds.MaterialAlertDialog_Rounded
                    )
                        .setView(LayoutInflater.from(this).inflate(LayoutIds.dialog_confirmation, null, false))
                        .create()
                    // The dialog is not cancelable, so only the yes or no button can close it.
                    dialog.setCancelable(false)
                    // show() comes before findViewById because the dialog's content views are
                    // attached only once it is shown.
                    dialog.show()
                    dialog.findViewById<MaterialTextView>(ViewIds.text_content)!!.text = getString(StringResources.content_delete_business_unit)
                    val btn_yes = dialog.findViewById<MaterialButton>(ViewIds.btn_yes)
                    val btn_no = dialog.findViewById<MaterialButton>(ViewIds.btn_no)
                    btn_yes!!.text = getString(StringIds.menu_delete)
                    btn_no!!.text = getString(StringIds.btn_cancel)
                    // Action code 1 means delete here, while activate uses 2 and deactivate uses
                    // 0. The same code goes to the dismiss listener on the no button.
                    btn_yes.setOnClickListener(BusinessUnitActionClickListener(this, dialog, 1))
                    btn_no.setOnClickListener(DismissDialogClickListener(dialog, 1))
                }
                return true
            }
            ViewIds.action_activate_unit -> {
                if (viewModel.businessUnitDetails != null) {
                    val dialog = MaterialAlertDialogBuilder(
                        this,
                        StyleIds.MaterialAlertDialog_Rounded
                    )
                        .setView(LayoutInflater.from(this).inflate(LayoutIds.dialog_confirmation, null, false))
                        .create()
                    dialog.setCancelable(false)
                    dialog.show()
                    dialog.findViewById<MaterialTextView>(ViewIds.text_content)!!.text = getString(
                        StringIds.content_activate_business_unit)
                    val btn_yes = dialog.findViewById<MaterialButton>(ViewIds.btn_yes)
                    val btn_no = dialog.findViewById<MaterialButton>(ViewIds.btn_no)
                    btn_yes!!.text = getString(StringIds.txt_activate)
                    btn_no!!.text = getString(StringIds.btn_cancel)
                    btn_yes.setOnClickListener(BusinessUnitActionClickListener(
                        this, dialog, 2
                    ))
                    btn_no.setOnClickListener(DismissDialogClickListener(dialog, 2))
                }
                return true
            }
            ViewIds.action_deactivate_unit -> {
                if (viewModel.businessUnitDetails != null) {
                    val dialog = MaterialAlertDialogBuilder(
                        this, StyleIds.MaterialAlertDialog_Rounded
                    )
                        .setView(LayoutInflater.from(this).inflate(LayoutIds.dialog_confirmation, null, false))
                        .create()
                    dialog.setCancelable(false)
                    dialog.show()
                    dialog.findViewById<MaterialTextView>(ViewIds.text_content)!!.text = getString(
                        StringIds.content_deactivate_business_unit)
                    val btn_yes = dialog.findViewById<MaterialButton>(ViewIds.btn_yes)
                    val btn_no = dialog.findViewById<MaterialButton>(ViewIds.btn_no)
                    btn_yes!!.text = getString(StringIds.txt_deactivate)
                    btn_no!!.text = getString(StringIds.btn_cancel)
                    btn_yes.setOnClickListener(BusinessUnitActionClickListener(
                        this, dialog, 0
                    ))
                    btn_no.setOnClickListener(DismissDialogClickListener(dialog, 0))
                }
                return true
            }
        }
        // Items not matched above fall back to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
