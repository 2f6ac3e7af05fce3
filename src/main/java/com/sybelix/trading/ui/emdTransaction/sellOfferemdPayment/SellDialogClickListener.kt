/*
 * Click handler for a dialog shown over the sell payment fragment. The constructor's argument
 * order sets the action: dialog first gives id 0, and fragment first gives id 1.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import android.view.View
import androidx.appcompat.app.AlertDialog

class SellDialogClickListener private constructor(private val fragment: SellMakePaymentFragment,
                                private val dialog: AlertDialog,
                                private val fragmentId: Int) : View.OnClickListener {

    constructor(dialog: AlertDialog, fragment: SellMakePaymentFragment) : this(fragment, dialog, 0)

    constructor(fragment: SellMakePaymentFragment, dialog: AlertDialog) : this(fragment, dialog, 1)

    // fragmentId 0: dismiss the dialog and close the activity
    // else: cancel the sell offer and dismiss the dialog
    override fun onClick(v: View?) {
        when(fragmentId) {
            0 -> {
                dialog.dismiss()
                fragment.requireActivity().finish()
            }
            else -> {
                // tradeLeadId must be non-null here, otherwise !! throws NullPointerException and
                // the dialog stays open.
                fragment.viewModel.setStateEvent(CancelSellOffer(fragment.tradeLeadId!!))
                dialog.dismiss()
            }
        }

    }
}
