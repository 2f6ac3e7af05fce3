/*
 * Clears an EditText's hint while it has focus and sets it back to the R.string._0_00 text when
 * focus leaves. The mode chooses which fragment type the stored fragment is cast to: the buyer or
 * the seller EMD screen. Both branches do the same thing apart from that cast. The cast throws if
 * the mode does not match the fragment passed in.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.sybelix.trading.ui.tradeRequestSeller.emdPayment.SellerRequestEMDFragment
import com.sybelix.trading.R

class HintFocusListener(
    private val hintEditText: EditText,
    private val fragment: Fragment,
    private val mode: Int
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // mode 0 serves the buyer screen, any other mode the seller screen
        when(mode) {
            0 -> {
                val fragment = fragment as BuyerRequestEMDFragment
                if (hasFocus) {
                    hintEditText.hint = ""
                } else {
                    hintEditText.hint = fragment.getString(R.string._0_00)
                }
            }
            else -> {
                val fragment = fragment as SellerRequestEMDFragment
                if (hasFocus) {
                    hintEditText.hint = ""
                } else {
                    hintEditText.hint = fragment.getString(R.string._0_00)
                }
            }
        }
    }
}
