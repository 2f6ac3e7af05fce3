/*
 * Handles one button in a dialog shown for SellEMDWalletFragment. Which of two behaviours it has
 * is fixed at construction by the order of the arguments.
 */
package com.sybelix.trading.ui.selloffer.emdWallet

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.trading.ui.successScreen.SuccessScreenActivity

class OfferDialogClickListener : View.OnClickListener {

    val dialog: AlertDialog
    val fragment: SellEMDWalletFragment
    val action: Int

    /**
     * Passing the dialog first selects action 0. A click then dismisses the dialog, opens
     * SuccessScreenActivity with screenStatus set to offerSuccessScreen, and finishes the host
     * activity.
     */
    constructor(
        dialog: AlertDialog,
        fragment: SellEMDWalletFragment
    ) {
        this.action = 0
        this.dialog = dialog
        this.fragment = fragment
    }

    /**
     * Passing the fragment first selects action 1. A click then clears the error on the fragment's
     * valueText and cancels the dialog.
     */
    constructor(fragment: SellEMDWalletFragment, dialog: AlertDialog
    ) {
        this.action = 1
        this.fragment = fragment
        this.dialog = dialog
    }


    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                val sellerOfferIntent = Intent(fragment.requireContext(), SuccessScreenActivity::class.java)
                    .putExtra("screenStatus", "offerSuccessScreen")
                fragment.requireContext().startActivity(sellerOfferIntent)
                fragment.requireActivity().finish()
            }
            else -> {
                fragment.binding.valueText.error = null
                dialog.cancel()
            }
        }
    }
}
