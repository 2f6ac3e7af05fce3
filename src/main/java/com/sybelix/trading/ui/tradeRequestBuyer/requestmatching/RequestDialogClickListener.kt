/*
 * Handles a click in the trade request dialog. It reads quantity and price from the fragment's
 * form and hands them, with the chosen bid and sell offer, to the fragment's view model. Input
 * that does not parse stops the submission and marks the field instead.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.requestmatching

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.sybelix.trading.R

class RequestDialogClickListener(
    private val fragment: BuyerRequestMatchingFragment,
    private val dialog: AlertDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 and every other value run identical code.
        when (action) {
            0 -> {
                // Arguments are evaluated in order, so quantity is checked first: "12.5" fails
                // toIntOrNull, so invalid runs and onClick returns before price is read or execute
                // is called, and each click shows at most one error.
                fragment.viewModel.execute(
                    requiredQuantity = fragment.binding.inputRequiredQuantity.text.toString().toIntOrNull() ?: return invalid(fragment.binding.errorRequiredQuantity, R.string.quantity_required),
                    pricePerUnit = fragment.binding.inputBuyingPrice.text.toString().toDoubleOrNull() ?: return invalid(fragment.binding.errorBuyingPrice, R.string.price_required),
                    so_measurementUnit = fragment.sellOfferData.measurementUnit,
                    bid_id = fragment.chooseBid._id,
                    offer_id = fragment.sellOfferData.recordId,
                    bid_companyName = fragment.chooseBid.companyName,
                    offer_companyName = fragment.sellOfferData.companyName,
                )
                // The dialog is dismissed only after execute is called, while the request itself
                // continues in the view model.
                dialog.dismiss()
            }
            else -> {
                fragment.viewModel.execute(
                    requiredQuantity = fragment.binding.inputRequiredQuantity.text.toString().toIntOrNull() ?: return invalid(fragment.binding.errorRequiredQuantity, R.string.quantity_required),
                    pricePerUnit = fragment.binding.inputBuyingPrice.text.toString().toDoubleOrNull() ?: return invalid(fragment.binding.errorBuyingPrice, R.string.price_required),
                    so_measurementUnit = fragment.sellOfferData.measurementUnit,
                    bid_id = fragment.chooseBid._id,
                    offer_id = fragment.sellOfferData.recordId,
                    bid_companyName = fragment.chooseBid.companyName,
                    offer_companyName = fragment.sellOfferData.companyName,
                )
                dialog.dismiss()
            }
        }
    }

    /** Text that is no number (a price of "."): the dialog closes and the field shows its error, as the form's own check does. */
    private fun invalid(field: TextInputLayout, message: Int) {
        dialog.dismiss()
        // The error is set on the fragment's layout, not on the dialog, so it stays visible after
        // the dialog is dismissed.
        field.error = fragment.getString(message)
    }
}
