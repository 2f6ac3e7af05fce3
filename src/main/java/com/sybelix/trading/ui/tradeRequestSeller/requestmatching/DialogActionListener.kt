/*
 * Handles button clicks in dialogs opened from the seller request-matching screen, with the int
 * action choosing what happens. Action 0 clears the shipment-plan field error and cancels the
 * dialog. Every other action reads quantity and price from the fragment's inputs, passes them to
 * the view model's execute along with the shipping plan, time unit and offer identifiers, and then
 * dismisses the dialog.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogActionListener(
        private val fragment: SellerRequestMatchingFragment,
        private val dialog: AlertDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.binding.inputShipmentPlanIn.error = null
                // Uses cancel rather than dismiss, so any cancel listener set on the dialog also
                // runs before it closes.
                dialog.cancel()
            }
            1 -> {
                val quantity = fragment.binding.inputTotalQuantity.text.toString().toInt()
                val price = fragment.binding.inputSellingPricePerUnitSell.text.toString().toDouble()

                fragment.viewModel.execute(quantity, price, fragment.shippingPlanList,
                        fragment.timeUnit,
                        fragment.chooseOfferData.measurementUnit,
                        fragment.chooseOfferData.documentId,
                        fragment.torneToData.documentId,
                        fragment.chooseOfferData.companyName,
                        fragment.torneToData.companyName)
                dialog.dismiss()
            }
            else -> {
                // Same steps as action 1. RequestMatchingClickListener gives action 1 to the
                // over-quantity warning's OK button and action 2 to the confirmation dialog's OK
                // button.
                val quantity = fragment.binding.inputTotalQuantity.text.toString().toInt()
                val price = fragment.binding.inputSellingPricePerUnitSell.text.toString().toDouble()

                fragment.viewModel.execute(quantity, price, fragment.shippingPlanList,
                        fragment.timeUnit,
                        fragment.chooseOfferData.measurementUnit,
                        fragment.chooseOfferData.documentId,
                        fragment.torneToData.documentId,
                                fragment.chooseOfferData.companyName,
                                fragment.torneToData.companyName
                )
                dialog.dismiss()
            }
        }
    }
}
