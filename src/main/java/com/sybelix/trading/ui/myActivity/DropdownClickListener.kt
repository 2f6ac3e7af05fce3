/*
 * Routes clicks on the filter dialog's controls by an integer mode given at construction. Mode 0
 * closes the dialog. Modes 1 and 2 need autoCompleteFour text and report on inputLayoutTwo, while
 * modes 3 and 4 need autoCompleteOne text and report on inputLayoutOne. When the required field is
 * empty, these modes set an error message. Modes 2 and 4 also open their dropdown once the field
 * is set.
 */
package com.sybelix.trading.ui.myActivity

import android.view.View
import app.resources3.StringIds

class DropdownClickListener constructor(
    private val fragment: MyActivityFilterFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.dismiss()
            1 -> {
                if (fragment.binding.autoCompleteFour.text.isNullOrEmpty()) {
                    fragment.binding.inputLayoutTwo.error =
                        fragment.getString(StringIds.select_state_first)
                }
            }
            2 -> {
                if (fragment.binding.autoCompleteFour.text.isNullOrEmpty()) {
                    fragment.binding.inputLayoutTwo.error =
                        fragment.getString(StringIds.select_state_first)
                } else if (fragment.variantList.isNotEmpty())
                    fragment.binding.autoCompleteTwo.showDropDown()
            }
            3 -> {
                if (fragment.binding.autoCompleteOne.text.isNullOrEmpty()) {
                    fragment.binding.inputLayoutOne.error =
                        fragment.getString(StringIds.select_commodity_first)
                }
            }
            4 -> {
                if (fragment.binding.autoCompleteOne.text.isNullOrEmpty()) {
                    fragment.binding.inputLayoutOne.error =
                        fragment.getString(StringIds.select_commodity_first)
                } else if (fragment.marketList.isNotEmpty())
                    fragment.binding.autoCompleteFive.showDropDown()
            }
            else -> {
                // Every mode outside 0 to 4, negatives included, lands here: filters are applied
                // first and the dialog is dismissed after.
                fragment.applyFilters()
                fragment.dismiss()
            }
        }
    }
}
