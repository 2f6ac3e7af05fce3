package com.sybelix.common.ui.activities.bankAccount

import android.view.View
import app.ui.binding.DetailFormBinding
import app.ui.binding.FormBinding
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.torneto.commodityDetails.CommodityDetailsFragment

// Shared focus listener; kind selects which type of target it serves
class AddBankAccountFocusChangeListener : View.OnFocusChangeListener {
    /**
     * The target's type depends on kind: an activity, a fragment, a FormBinding, or a
     * DetailFormBinding.
     */
    private var target: Any?
    private var kind: Int

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // The keyboard is hidden only when focus leaves the field.
                if (!hasFocus) CommonUtils.hideActivityKeyboard(target as AddBankAccountActivity)
            }

            1 -> {
                if (!hasFocus) CommonUtils.hideFragmentKeyboard(target as CommodityDetailsFragment)
            }

            // The hint is cleared while the field has focus and set back to the rupee placeholder
            // when focus leaves.
            2 -> {
                (target as FormBinding?)!!.passwordInput.hint = if (hasFocus) "" else "\u20b9 1000"
            }

            3 -> {
                (target as DetailFormBinding?)!!.nameInput.setHint(if (hasFocus) "" else "\u20b9 1000")
            }

            // Other kinds: the date picker library's own focus listener, recovered into this class,
            // is split off into its own file.
            else -> {}
        }
    }
}
