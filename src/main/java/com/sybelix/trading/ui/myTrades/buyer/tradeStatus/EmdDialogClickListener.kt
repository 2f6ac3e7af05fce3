/*
 * A dialog button handler whose action depends on which constructor built it: (activity, dialog)
 * makes it dial the helpline, and (dialog, activity) makes it close the dialog and finish the
 * screen. Both constructors take the same two types in swapped order, so swapping the arguments
 * silently swaps the behaviour.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog

// Either dials the helpline number, or closes the dialog and finishes the screen.
class EmdDialogClickListener : View.OnClickListener {
    private lateinit var activity: TradeStatusEMDPayment
    private lateinit var dialog: AlertDialog
    private var isCall: Boolean = true

    constructor(activity: TradeStatusEMDPayment, dialog: AlertDialog) {
        this.activity = activity
        this.dialog = dialog
        isCall = true
    }

    constructor(dialog: AlertDialog, activity: TradeStatusEMDPayment) {
        this.dialog = dialog
        this.activity = activity
        isCall = false
    }

    override fun onClick(v: View?) {
        if (isCall) {
            val intent = Intent(Intent.ACTION_DIAL)
            // With an empty helpline number the dialer is skipped, but the dialog is still
            // dismissed.
            if (activity.helplineNumber.isNotEmpty()) {
                // A plus sign is added only when the number contains none anywhere, so 123 becomes
                // tel:+123 and +123 stays unchanged.
                intent.data = Uri.parse("tel:${if (activity.helplineNumber.contains("+")) "" else "+"}${activity.helplineNumber}")
                activity.startActivity(intent)
            }
            dialog.dismiss()
        } else {
            dialog.dismiss()
            activity.finish()
        }
    }
}
