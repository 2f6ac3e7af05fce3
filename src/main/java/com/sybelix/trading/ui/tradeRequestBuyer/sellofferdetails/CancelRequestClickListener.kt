/*
 * Click handler for a buy-request dialog button. On each click it sends one of two calls to the
 * fragment's bidSentViewModel, depending on actionCode, and then dismisses the dialog.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.sybelix.trading.ui.myTorneToDetail.sentRequests.RejectOffer

// actionCode 0 accepts the shipment plan (executes the trade), any other value rejects the offer.
class CancelRequestClickListener(
    val fragment: InitiateBuyRequest,
    val tradeRequestId: String,
    val dialog: AlertDialog,
    val actionCode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionCode) {
            0 -> {
                // The view-model call is made before dismiss, so the request is sent even though
                // the dialog closes right after.
                fragment.bidSentViewModel.executeTrade(tradeRequestId)
                dialog.dismiss()
            }
            else -> {
                // Every nonzero code, including negative ones, takes this branch.
                fragment.bidSentViewModel.sendAction(RejectOffer(tradeRequestId))
                dialog.dismiss()
            }
        }
    }
}
