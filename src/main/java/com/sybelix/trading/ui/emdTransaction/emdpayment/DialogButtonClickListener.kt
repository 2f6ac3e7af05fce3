/*
 * Handles a dialog button click for EMDPaymentTransactionFragment in one of two ways, fixed at
 * construction. Passing the dialog first gives mode 0 (dismiss, then finish the activity); passing
 * the fragment first gives mode 1 (send CancelTorneToAction to the view model, then dismiss).
 */
package com.sybelix.trading.ui.emdTransaction.emdpayment

import android.view.View
import androidx.appcompat.app.AlertDialog

class  DialogButtonClickListener : View.OnClickListener {
    // 0: dismisses the dialog and closes the screen, 1: cancels the buy bid
    val mode: Int
    val dialog: AlertDialog
    val fragment: EMDPaymentTransactionFragment

    constructor(dialog: AlertDialog, fragment: EMDPaymentTransactionFragment) {
        mode = 0
        this.dialog = dialog
        this.fragment = fragment
    }

    constructor(fragment: EMDPaymentTransactionFragment, dialog: AlertDialog) {
        mode = 1
        this.fragment = fragment
        this.dialog = dialog
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                fragment.requireActivity().finish()
            }
            else -> {
                // Throws if tradeLeadId is null, and the dialog then stays open.
                val actions  = CancelTorneToAction(fragment.tradeLeadId!!)
                fragment.viewModel.setStateEvent(actions)
                dialog.dismiss()
            }
        }
    }
}
