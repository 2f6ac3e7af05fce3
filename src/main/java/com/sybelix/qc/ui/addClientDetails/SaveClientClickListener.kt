package com.sybelix.qc.ui.addClientDetails

import android.view.View
import app.businessunit.Address
import app.businessunit.BUAddClientRequest

/**
 * Saves the business unit client when none is chosen, otherwise records the chosen client on the
 * inspection and moves on.
 */
class SaveClientClickListener(private val activity: AddClientDetailsActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.selectedClient == null) {
            // With no client chosen yet, the client at position 1 of the shown list is added to the business unit
            activity.selectedClient = activity.clientAdapter?.filteredClients?.get(1)
            // The address fields are filled from the client's address, and every value must be
            // non-null or the click throws.
            val address = Address(
                area = activity.selectedClient?.addressClient?.area!!,
                line1 = activity.selectedClient?.addressClient?.line1!!,
                pincode = activity.selectedClient?.addressClient?.pincode!!
            )
            val addClientRequest = BUAddClientRequest(
                address = address,
                businessunitId = activity.inspection!!.businessUnitId,
                name = activity.selectedClient?.name!!
            )
            activity.viewModel.setStateEvent(AddBusinessUnitClient(addClientRequest))
        } else {
            // Both the inspection and the chosen client must be set here, since the double-bang
            // throws when either is null.
            activity.inspection!!.clientDetailId = activity.selectedClient!!._id
            activity.viewModel.navigateToAddBusinessUnitDetails()
        }
    }
}
