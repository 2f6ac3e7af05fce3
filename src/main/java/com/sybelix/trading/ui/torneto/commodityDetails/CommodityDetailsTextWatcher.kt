/*
 * Recomputes the total in addressInput as quantity (cityInput) times price (passwordInput),
 * formatted by CommonUtils.formatRupees. caseId only decides which field must be non-empty before
 * anything happens. Case 0 does nothing while the quantity is empty and clears the total when the
 * price is empty; every other case does the reverse.
 */
package com.sybelix.trading.ui.torneto.commodityDetails

import android.text.Editable
import android.text.TextWatcher
import com.sybelix.common.business.domain.utils.CommonUtils
import app.ui.binding.FormBinding

/**
 * Shows the total amount, quantity times price, whenever one of the two fields changes.
 */
class CommodityDetailsTextWatcher(
    val binding: FormBinding,
    val caseId: Int
) : TextWatcher {

    /**
     * Not used; the total is computed in onTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * s is not read; both fields are taken from the binding, so the result is the same whichever
     * field changed.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (caseId) {
            0 -> {
                if (binding.cityInput.text.toString() != "") {
                    if (binding.passwordInput.text.toString().equals("")) {
                        binding.addressInput.setText("")
                    } else {
                        var emd = binding.passwordInput.text.toString()
                        var intonio = 0.0
                        // Example: quantity 3 and price 12.5 give 37.5; text such as "abc" throws
                        // and is caught, leaving the previous total on screen.
                        try {
                            var units = binding.cityInput.text.toString().toDouble()
                            intonio = emd.toDouble()
                            var value: Double = intonio * units
                            binding.addressInput.setText(CommonUtils.formatRupees(value))
                        } catch (e: NumberFormatException) {
                            e.stackTrace
                        }
                    }
                }
            }
            else -> {
                if (binding.passwordInput.text.toString() != "") {
                    if (binding.cityInput.text.toString().equals("")) {
                        binding.addressInput.setText("")
                    } else {
                        // Same product and error handling as case 0, with the empty-field roles
                        // swapped.
                        try {
                            var units = binding.cityInput.text.toString().toDouble()
                            var value: Double = units * binding.passwordInput.text.toString().toDouble()
                            binding.addressInput.setText(CommonUtils.formatRupees(value))
                        } catch (e: NumberFormatException) {
                            e.stackTrace
                        }
                    }
                }
            }
        }
    }

    /**
     * Not used.
     */
    override fun afterTextChanged(s: Editable?) {
    }
}
