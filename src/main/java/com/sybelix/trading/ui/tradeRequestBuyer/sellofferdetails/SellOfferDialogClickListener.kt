/*
 * Dialog button handler that routes each click by actionCode. Codes 0 to 10 close the dialog
 * directly, and code 3 does it through cancel rather than dismiss. Codes 11 to 28 pass the dialog
 * and the clicked view to a static handler on another screen's class. Any other value, including
 * negatives and codes above 28, goes to the paging adapter's handler. The listener keeps no state
 * beyond the dialog and the code fixed at construction.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.project.sybelix.ui.adListing.AdListingActivity
import com.project.sybelix.ui.businessOnboard.BusinessOnboardActivity
import com.project.sybelix.ui.launchpad.LaunchpadActivity
import com.project.sybelix.ui.login.LoginActivity
import com.project.sybelix.ui.login.mobile.MobileFragment
import com.project.sybelix.ui.myBusinessesDetails.MyBusinessesDetailsActivity
import com.project.sybelix.ui.personalInfo.PersonalInfoActivity
import com.project.sybelix.ui.profile.ProfileFragment
import com.project.sybelix.ui.subscriptions.SubscriptionFragment
import com.project.sybelix.ui.subscriptions.adapter.TopupPagingAdapter

// Shared click listener for dialog buttons; actionCode selects which screen's handler runs.
class SellOfferDialogClickListener(
    val dialog: AlertDialog,
    val actionCode: Int
) : View.OnClickListener {

    /**
     * v is non-null here because it is passed straight to the handlers in the later branches.
     */
    override fun onClick(v: View) {
        when (actionCode) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            2 -> dialog.dismiss()
            // cancel also fires the dialog's cancel listener before dismissing, so code 3 can
            // trigger extra behaviour that the dismiss codes do not.
            3 -> dialog.cancel()
            4 -> dialog.dismiss()
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            7 -> dialog.dismiss()
            8 -> dialog.dismiss()
            9 -> dialog.dismiss()
            10 -> dialog.dismiss()
            // From here on, the named handler alone decides whether the dialog closes; this
            // listener does nothing after the call.
            11 -> AdListingActivity.onDismissClick(dialog, v)
            12 -> BusinessOnboardActivity.dismissSpecificationDialog(dialog, v)
            13 -> BusinessOnboardActivity.dismissPermissionDialog(dialog, v)
            14 -> LaunchpadActivity.onDialogConfirmClick(dialog, v)
            15 -> LaunchpadActivity.onDialogCancelClick(dialog, v)
            16 -> LaunchpadActivity.onDialogDismissClick(dialog, v)
            17 -> LoginActivity.onWarningDialogDismissClick(dialog, v)
            18 -> MobileFragment.onDialogDismissClick(dialog, v)
            19 -> MyBusinessesDetailsActivity.onDialogDismissClick(dialog, v)
            20 -> MyBusinessesDetailsActivity.onDialogConfirmClick(dialog, v)
            21 -> MyBusinessesDetailsActivity.onDialogDeleteClick(dialog, v)
            22 -> MyBusinessesDetailsActivity.onDialogCancelClick(dialog, v)
            23 -> PersonalInfoActivity.onPermissionDialogDismissClick(dialog, v)
            24 -> ProfileFragment.dismissLogoutDialog(dialog, v)
            25 -> ProfileFragment.dismissAdDialog(dialog, v)
            26 -> SubscriptionFragment.onUpgradeDialogDismissed(dialog, v)
            27 -> SubscriptionFragment.onRenewWarningDismissed(dialog, v)
            28 -> SubscriptionFragment.onCancelDialogDismissed(dialog, v)
            else -> TopupPagingAdapter.dismissDialog(dialog, v)
        }
    }
}
