/*
 * Handles the positive click of a single-choice dialog, reading the chosen index from a shared
 * Ref.IntRef rather than the which argument. With action 0 the list holds BusinessUnitListResponse
 * entries. The chosen unit replaces the fragment's inspection, keeping only its businessId, and
 * resets the dependent buttons. It then compares the device coordinates from the fragment
 * arguments with the unit's first stored location, records the unit and its location, and saves it
 * as a preference. With any other action the list holds CID strings: the choice is shown and sent
 * to the view model as a GetCIDDetails event, and both branches dismiss the dialog.
 */
package com.sybelix.qc.ui.upload.slcm

import android.content.DialogInterface
import app.resources.StringResources
import util.CollectionUtils
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.qc.business.domain.model.qcInspection.Coordinates
import com.sybelix.qc.business.domain.model.qcInspection.Location
import com.sybelix.qc.business.domain.model.qcInspection.QcInspection
import com.sybelix.qc.ui.upload.GetCIDDetails
import app.businessunit2.BusinessUnitListResponse
import kotlin.jvm.internal.Ref

/**
 * position is held by reference, so the index read here is whatever was last written into that
 * same IntRef; action decides how the elements of cidList are cast.
 */
class CidSelectionDialogListener(
    val cidList: List<Any>,
    val fragment: QcUploadSLCMFragment,
    val position: Ref.IntRef,
    val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                if (cidList.isNotEmpty()) {
                    // The index comes from position, not which: position.element 2 picks the third
                    // unit in the list.
                    val selectedBusiness = cidList[position.element] as BusinessUnitListResponse
                    val userId = fragment.viewModel.qcInspection.businessId
                    // A fresh QcInspection drops any CID, commodity and standard chosen for the
                    // previous unit, which is why the buttons below go back to their prompt texts.
                    fragment.viewModel.qcInspection = QcInspection()
                    fragment.viewModel.qcInspection.businessId = userId
                    fragment.viewModel.qcInspection.userType = true
                    fragment.binding.cancelButton.text = fragment.getString(
                        StringResources.select_cid_number)
                    fragment.binding.surnameField.setText("")
                    fragment.binding.deleteButton.text = fragment.getString(
                        StringResources.text_commodity_name)
                    fragment.binding.qualityStandardButton.text = fragment.getString(
                        StringResources.select_qc_standard)
                    // Place, Latitude and Longitude arrive as strings in the fragment arguments.
                    val place = fragment.requireArguments().getString("Place")
                    val latitude = fragment.requireArguments().getString("Latitude")
                    val longitude = fragment.requireArguments().getString("Longitude")
                    var checkValues = false
                    // The distance check runs only when the first stored location has both lat and
                    // long; otherwise the user is warned that the location details are missing.
                    if (selectedBusiness.locationBUL!!.isNotEmpty() &&
                        selectedBusiness.locationBUL!![0].lat.isNotEmpty() &&
                        selectedBusiness.locationBUL!![0].long.isNotEmpty()
                    ) {
                        val last = selectedBusiness.locationBUL!![0]
                        checkValues = CommonUtils.distanceBetween(
                            latitude!!.toDouble(),
                            longitude!!.toDouble(),
                            last.lat.toDouble(),
                            last.long.toDouble()
                        ) > 200
                        // A distance of 250 gives true and shows the warning, while 150 shows
                        // nothing; in neither case is the selection stopped.
                        if (checkValues) {
                            fragment.showLocationWarning(fragment.getString(StringResources.location_warning_200_content))
                        }
                    } else {
                        fragment.showLocationWarning(fragment.getString(
                            StringResources.business_unit_location_details_not_available))
                    }
                    // The unit is recorded and editing is enabled whether or not a warning was
                    // shown.
                    fragment.viewModel.qcInspection.businessUnitId = selectedBusiness.id
                    fragment.binding.editButton.isEnabled = true
                    // Missing argument coordinates become empty strings here.
                    val coordinates = Coordinates(
                        latitude ?: "",
                        longitude ?: ""
                    )
                    val locationList = Location(
                        place!!,
                        coordinates
                    )
                    fragment.viewModel.qcInspection.location = CollectionUtils.wrapLocation(locationList)

                    // Falls back to empty strings when the unit has no stored location, so the
                    // preference is still saved.
                    val mLat =
                        if (selectedBusiness.locationBUL!!.isNotEmpty()) selectedBusiness.locationBUL!![0].lat else ""
                    val mLong =
                        if (selectedBusiness.locationBUL!!.isNotEmpty()) selectedBusiness.locationBUL!![0].long else ""
                    fragment.viewModel.updateBusinessUnitPreference(
                        selectedBusiness.id,
                        selectedBusiness.name,
                        mLat,
                        mLong
                    )

                    fragment.binding.saveButton.text = selectedBusiness.name
                }
                // Dismissal sits outside the emptiness check, so an empty list just closes the
                // dialog.
                dialog.dismiss()
            }

            else -> {
                if (cidList.isNotEmpty()) {
                    // The element is used both as a CharSequence and as a String, so this branch
                    // needs a list of strings; it goes onto the same button that branch 0 resets
                    // to the CID prompt.
                    fragment.binding.cancelButton.text = cidList[position.element] as CharSequence
                    fragment.viewModel.setStateEvent(
                        GetCIDDetails(cidList[position.element] as String)
                    )
                }
                dialog.dismiss()
            }
        }
    }
}
