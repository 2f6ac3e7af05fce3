/*
 * Rebuilds the shipment plan whenever the total quantity field changes to non-empty text. It
 * stores the new number as the fragment's maxQuantity and shippedQuantity, and resets the progress
 * bar to 0 out of that maximum. It shows the quantity with its unit and shows emptyView when the
 * quantity exceeds torneToData.remainingQuantity. It then clears shippingPlanList and attaches a
 * fresh ShipmentPlanAdapter over the emptied list.
 */
package com.sybelix.trading.ui.tradeRequestSeller.requestmatching

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class QuantityTextWatcher(private val fragment: SellerRequestMatchingFragment) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null s passes this check and then fails in toInt on the text "null"; an empty field
        // skips the reset entirely.
        if (s == null || s.isNotEmpty()) {
            this.fragment.maxQuantity = s.toString().toInt()
            this.fragment.binding.progressBar2.progress = 0
            this.fragment.binding.tvQuantityShipment.text =
                    "${this.fragment.maxQuantity} " + this.fragment.torneToData.measurementUnit
            this.fragment.binding.progressBar2.max = this.fragment.maxQuantity

            // The comparison is strictly greater. For example, 500 with 500 remaining keeps
            // emptyView hidden, while 501 shows it.
            if (this.fragment.maxQuantity > this.fragment.torneToData.remainingQuantity) {
                this.fragment.binding.emptyView.visibility = View.VISIBLE
            } else {
                this.fragment.binding.emptyView.visibility = View.GONE
            }

            if (this.fragment.shippingPlanList.isNotEmpty()) {
                this.fragment.shippingPlanList.clear()
            }

            this.fragment.binding.recyclerViewPlans.adapter = ShipmentPlanAdapter(
                    this.fragment.shippingPlanList,
                    this.fragment.timeUnit,
                    this.fragment.torneToData.measurementUnit,
                    this.fragment
            )
            // shippedQuantity starts equal to the new total. RequestMatchingClickListener will not
            // open the add-shipment sheet while this value is 0.
            this.fragment.shippedQuantity = this.fragment.maxQuantity
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
