/*
 * Handles a dialog button click in one of two ways. The activity-first constructor asks the
 * activity's view model to cancel the RFQ held in activity.rfqId, then dismisses the dialog. The
 * dialog-first constructor dismisses the dialog and finishes the activity.
 */
package com.sybelix.listing.ui.rfqSentDetails

import android.view.View
import androidx.appcompat.app.AlertDialog

// actionType 0 confirms the RFQ cancellation, any other value closes the screen
class CancelRfqDialogListener private constructor(
    private val dialog: AlertDialog,
    private val activity: RfqSentDetailsActivity,
    private val actionType: Int
) : View.OnClickListener {
    /**
     * Only the parameter order tells these two constructors apart, so swapping the arguments
     * quietly switches the action.
     */
    constructor(activity: RfqSentDetailsActivity, dialog: AlertDialog) : this(dialog, activity, 0)
    constructor(dialog: AlertDialog, activity: RfqSentDetailsActivity) : this(dialog, activity, 1)

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                activity.viewModel.cancelSentRfq(activity.rfqId)
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
