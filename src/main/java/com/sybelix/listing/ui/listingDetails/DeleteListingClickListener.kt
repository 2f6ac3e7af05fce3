/*
 * Dialog button handler for ListingDetailsActivity: action type 0 sends the view model a
 * ListingDetailsErrorState for the listing and dismisses the dialog, while any other type sets
 * result code 500, finishes the activity, then dismisses.
 */
package com.sybelix.listing.ui.listingDetails

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog

class DeleteListingClickListener(
    private val activity: ListingDetailsActivity,
    private val dialog: AlertDialog,
    private val actionType: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                activity.viewModel.setStateEvent(ListingDetailsErrorState(activity.businessListingId))
                dialog.dismiss()
            }

            else -> {
                activity.setResult(500, Intent())
                activity.finish()
                dialog.dismiss()
            }
        }
    }
}
