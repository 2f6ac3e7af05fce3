/*
 * Handles two buttons of a dialog shown over BuyLeadsDetailsActivity: one dismisses the dialog and
 * opens MyBusinessesActivity, and the other runs the activity's subscription check and then
 * dismisses the dialog.
 */
package com.sybelix.listing.ui.buyLeadsDetails

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.project.sybelix.ui.myBusinesses.MyBusinessesActivity

class BuyLeadsDialogClickListener(
    private val dialog: AlertDialog,
    private val activity: BuyLeadsDetailsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        activity.startActivity(
            Intent(
                activity,
                MyBusinessesActivity::class.java
            )
        )

    }
}

class BuyLeadsDialogUpgradeMembershipClickListener(
    private val activity: BuyLeadsDetailsActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The check starts before dismiss, while the dialog is still showing.
        activity.checkSubscriptionAndRespond()
        dialog.dismiss()
    }
}
