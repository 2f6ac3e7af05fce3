/*
 * Turns a dialog button tap into a state event on the business unit's view model, then dismisses
 * the dialog. actionId 0 sends a status update with false, 1 sends a delete, and any other value
 * sends a status update with true.
 */
package com.sybelix.qc.ui.businessUnitDetails

import android.view.View
import androidx.appcompat.app.AlertDialog

class BusinessUnitActionClickListener(
    val activity: BusinessUnitDetailsActivity,
    val dialog: AlertDialog,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                activity.viewModel.setStateEvent(UnitStatusUpdateAction(activity.unitId, false))
                dialog.dismiss()
            }
            1 -> {
                activity.viewModel.setStateEvent(DeleteBusinessUnitAction(activity.unitId))
                dialog.dismiss()
            }
            else -> {
                activity.viewModel.setStateEvent(UnitStatusUpdateAction(activity.unitId, true))
                dialog.dismiss()
            }
        }
    }
}
