/*
 * Handles the filter sheet's buttons, with each listener instance bound to one fragment and one
 * action code. The reset code clears every field and the chosen variant, then sends the emptied
 * filters but leaves the sheet open. The apply code sends the filters and then dismisses the
 * sheet.
 */
package com.sybelix.trading.ui.buySell

import android.view.View
import app.resources3.StringIds

/**
 * [clickFrom] 0 cancels, 1 resets the filters, 2 and 3 need a selected state first,
 * any other value applies the filters and closes.
 */
class BuySellFilterClickListener(
    private val fragment: BuySellFilterFragment,
    private val clickFrom: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickFrom) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                fragment.binding.apply {
                    inputSortBy.setText("")
                    inputState.setText("")
                    inputVariant.apply {
                        this.setText("")
                    }
                    inputMarket.apply {
                        setText("")
                        setAdapter(null)
                    }
                    inputSortBy.setText("")
                    fragment.selectedVariant = ""
                }
                // Sends the cleared values at once, and the sheet is not dismissed here.
                fragment.sendFilterResult()

            }
            2 -> {
                // Both 2 and 3 treat an empty state field as no state chosen and flag
                // its layout.
                if (fragment.binding.inputState.text.isNullOrEmpty()) {
                    // Code 2 only marks the error and does nothing else.
                    fragment.binding.errorState.error =
                        fragment.getString(StringIds.select_state_first)
                }
            }
            3 -> {
                if (fragment.binding.inputState.text.isNullOrEmpty()) {
                    fragment.binding.errorState.error =
                        fragment.getString(StringIds.select_state_first)
                } else {
                    // With no market names loaded, a tap made after a state is chosen does
                    // nothing.
                    if (fragment.marketNames.isNotEmpty()) {
                        fragment.binding.inputMarket.showDropDown()
                    }

                }
            }
            else -> {
                // The result is sent before dismiss, so it goes out while the fragment is still
                // shown.
                fragment.sendFilterResult()
                fragment.dismiss()
            }
        }
    }

}
