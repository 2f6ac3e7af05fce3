/*
 * Runs on every text change in the detail form. It recomputes cityInput from the two numeric
 * inputs. Then, when the fragment has torneToData, it resets the fragment's shipment plan and
 * progress bar to the new quantity. It reads and writes the fragment's quantities, plan list and
 * bindings directly, so it shares that state with the fragment.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.DetailFormBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.tradeRequestSeller.requestmatching.ShipmentPlanAdapter

class SellOfferTextWatcher(
    val binding: DetailFormBinding,
    val fragment: SellCommodityDetailsFragment
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        binding.apply {

            if (nameInput.text.toString() != "") {

                cityInput.setText(if (zipInput.text.toString() != "") {
                    // Unparsable input counts as 0.0. For example, zipInput "10" and nameInput
                    // "2.5" pass 25.0 to formatRupees.
                    CommonUtils.formatRupees((zipInput.text.toString().toDoubleOrNull() ?: 0.0) * (nameInput.text.toString().toDoubleOrNull() ?: 0.0))
                }
                else {
                    ""
                })
            }
        }
        val torneToData = fragment.torneToData
        if (torneToData != null) {
            if (binding.zipInput.text.toString() != ""){
                // This uses toIntOrNull, so "12.5" sets totalQuantity to 0 even though the product
                // above parses it as a double. An empty field keeps the previous totalQuantity.
                fragment.totalQuantity = binding.zipInput.text.toString().toIntOrNull() ?: 0
            }
            fragment.binding.hintText.error = null
            fragment.shippingPlanList.clear()
            fragment.binding.itemList.adapter = ShipmentPlanAdapter(fragment.shippingPlanList,fragment.timeUnit,torneToData.measurementUnit,fragment)
            // The whole selected quantity is still unplanned, so the progress starts at zero
            fragment.shippedQuantity = fragment.totalQuantity
            fragment.binding.progressBar.progress = fragment.totalQuantity - fragment.shippedQuantity
            val progressString = "${fragment.shippedQuantity} ${torneToData.measurementUnit}"
            fragment.binding.discountText.text = progressString
            fragment.binding.progressBar.max = fragment.totalQuantity
        }
    }
    override fun afterTextChanged(s: Editable?) {

    }
}
