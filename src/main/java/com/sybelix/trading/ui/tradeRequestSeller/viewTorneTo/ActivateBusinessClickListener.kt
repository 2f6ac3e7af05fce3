package com.sybelix.trading.ui.tradeRequestSeller.viewTorneTo

import android.view.View
import androidx.appcompat.app.AlertDialog

/** "Activate" on the activate-your-business dialog: closes it and opens the business's details. */
class ActivateBusinessClickListener(
    private val fragment: ViewTorneToFragmentFragment,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        fragment.viewTorneToViewModel.openBusinessDetails()
    }
}
