/*
 * Handles the save tap on the client details screen. With no client picked, it builds an add
 * request from the typed name and address and sends it to the view model as an
 * AddBusinessUnitClient event. With a client picked, it links that client to the current
 * inspection and moves on to the next step.
 */
package com.sybelix.qc.ui.addClientDetails

import android.view.View
import app.businessunit.Address
import app.businessunit.BUAddClientRequest
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText

class SaveClientClickListener(private val activity: AddClientDetailsActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.selectedClient == null) {
            // With no client chosen from the list, the client typed in is added to the business
            // unit; an empty pincode is sent as 0.
            val address = Address(
                area = (activity.binding.statusView as TextInputEditText).text.toString(),
                line1 = (activity.binding.noteView as TextInputEditText).text.toString(),
                pincode = (activity.binding.summaryView as TextInputEditText).text.toString().toIntOrNull() ?: 0
            )
            val addClientRequest = BUAddClientRequest(
                address = address,
                businessunitId = activity.inspection!!.businessUnitId,
                name = (activity.binding.secondaryView as MaterialAutoCompleteTextView).text.toString()
            )
            // The request is not sent from here; the view model handles the event.
            activity.viewModel.setStateEvent(AddBusinessUnitClient(addClientRequest))
        } else {
            // Both branches need activity.inspection to be set, because a null value throws at the
            // !! on this line and at the one above.
            activity.inspection!!.clientDetailId = activity.selectedClient!!._id
            activity.viewModel.navigateToAddBusinessUnitDetails()
        }
    }
}
