/*
 * Handles the clicks on the add-business-unit screen, with one listener instance per button chosen
 * by clickType. Type 0 asks for fine location permission, or lets the activity fetch the location
 * when permission is already granted. Type 1 validates the form and turns it into a create or
 * update state event on the activity's view model. Any other type opens AddressActivity to pick a
 * contact address. The listener keeps no state of its own and reads the binding, coordinates,
 * contact address and existing unit details from the activity at click time, so these must be set
 * before a save click can send anything.
 */
package com.sybelix.qc.ui.addBusinessUnit

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.address.AddressActivity
import com.sybelix.common.ui.activities.address.addnewaddress.PermissionRequestListener
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import logging.Logger
import app.model.request.CreateBusinessUnitRequest
import payload.Location
import com.sybelix.qc.R
import util.CollectionUtils

class AddBusinessUnitClickListener(
    private val activity: AddBusinessUnitActivity,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: location permission, 1: save the business unit, otherwise: pick the contact address
        when (clickType) {
            0 -> {
                // There are three outcomes. If permission is granted, fetchLocation runs at once.
                // If the system advises a rationale after an earlier denial, an explanatory dialog
                // comes first. Otherwise the system prompt is requested directly.
                if (ContextCompat.checkSelfPermission(
                        activity.applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    activity.fetchLocation()
                } else if (activity.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage("Permission to access your Location is required to use this app")
                    builder.setTitle("Permission required")
                    builder.setPositiveButton("OK", PermissionRequestListener(
                        activity, AddBusinessUnitActivity.LOCATION_PERMISSIONS, 101, 3
                    ))
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    // The user's answer comes back to the activity's permission-result callback
                    // under request code 101.
                    ActivityCompat.requestPermissions(activity,
                        AddBusinessUnitActivity.LOCATION_PERMISSIONS,
                        101)
                }
                return
            }
            1 -> {
                // The !! throws if the preferences value has not been set yet. An empty business
                // id makes the whole click do nothing.
                val businessId = activity.viewModel().preferences.value!!.businessId
                if (businessId.isNotEmpty()) {
                    val binding = activity.binding
                    var isValid = true
                    // Every check runs, so all missing fields show their errors at once. Focus
                    // only moves while isValid is still true, which means it goes to the first
                    // failing field: with the name filled and the unit code and address empty,
                    // focus lands on the unit code.
                    if (BuyLeadsHelper.getTextLength(binding.inputName as TextInputEditText) == 0) {
                        (binding.edtName as TextInputLayout).setError(activity.getString(R.string.name_required))
                        (binding.inputName as TextInputEditText).requestFocus()
                        isValid = false
                    }
                    if (BuyLeadsHelper.getTextLength(binding.inputUnitCode as TextInputEditText) == 0) {
                        (binding.edtUnitCode as TextInputLayout).setError(activity.getString(R.string.unit_code_required))
                        if (isValid) (binding.inputUnitCode as TextInputEditText).requestFocus()
                        isValid = false
                    }
                    if (BuyLeadsHelper.getTextLength(binding.inputContactAddress as TextInputEditText) == 0) {
                        (binding.edtAddress as TextInputLayout).setError(activity.getString(R.string.address_required))
                        if (isValid) (binding.inputContactAddress as TextInputEditText).requestFocus()
                        isValid = false
                    }
                    // Text typed in the address field is not enough on its own. A picked contact
                    // address object is also needed, and its absence is reported under the same
                    // address error.
                    if (activity.contactAddress == null) {
                        (binding.edtAddress as TextInputLayout).setError(activity.getString(R.string.address_required))
                        if (isValid) (binding.inputContactAddress as TextInputEditText).requestFocus()
                        isValid = false
                    }
                    // This location check sits outside the field validation. A missing coordinate
                    // shows the toast even when fields are also invalid, and a form with a
                    // location but failed checks sends nothing.
                    if (activity.latitude != null && activity.longitude != null) {
                        if (isValid) {
                            val location = Location(
                               activity.latitude!!, activity.longitude!!
                            )
                            location.toString()
                            Logger.log()
                            val contactAddress = activity.contactAddress!!
                            // Copies the picked contact address field by field into the domain
                            // Address type that the request takes.
                            val address = com.sybelix.common.business.domain.model.address.Address(
                                contactAddress.area,
                                contactAddress.city,
                                contactAddress.label,
                                contactAddress.landmark,
                                contactAddress.line1,
                                contactAddress.pincode,
                                contactAddress.state,
                                contactAddress.district,
                            )

                            val request =  CreateBusinessUnitRequest(
                                address,
                                businessId,
                                (binding.inputUnitCode as TextInputEditText).text.toString(),
                                CollectionUtils.singletonList(location),
                                (binding.inputName as TextInputEditText).text.toString()
                            )
                            // With no existing details this creates a new unit. Otherwise the same
                            // request is sent as an update keyed by the existing unit's _id.
                            if (activity.businessUnitDetails == null)
                                activity.viewModel()
                                    .setStateEvent(CreateBusinessUnit(request))
                            else {
                                activity.viewModel()
                                    .setStateEvent(
                                        UpdateBusinessUnit(
                                        activity.businessUnitDetails!!._id,(
                                                request)
                                    ))
                            }
                        }
                    } else CommonUtils.showShortToast(
                        activity,
                        activity.getString(R.string.please_select_location)
                    )
                }
            }
            else -> {
                val intent =
                    Intent(activity, AddressActivity::class.java)
                // The extra tells AddressActivity which address is being picked, and the result
                // returns through the activity's addressLauncher.
                intent.putExtra("Type", "ContactAddress")
                activity.addressLauncher.launch(intent)
            }
        }
    }
}
