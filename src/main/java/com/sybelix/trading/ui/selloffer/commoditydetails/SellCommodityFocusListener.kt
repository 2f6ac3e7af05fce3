/*
 * Hides the soft keyboard through the fragment whenever the watched view loses focus. Gaining
 * focus does nothing.
 */
package com.sybelix.trading.ui.selloffer.commoditydetails

import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils

class SellCommodityFocusListener(
    private val fragment: SellCommodityDetailsFragment,
    private val action: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Action 0 and every other value take the same step.
        when (action) {
            0 -> {
                if (!hasFocus) {
                    CommonUtils.hideFragmentKeyboard(fragment)
                }
            }
            else -> {
                if (!hasFocus) {
                    CommonUtils.hideFragmentKeyboard(fragment)
                }
            }

        }
    }
}
