package com.sybelix.trading.ui.myTorneToDetail.bidDetails

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Closes a dialog either by cancel, which fires a cancel listener, or by plain dismiss.
 */
class DismissDialogClickListener(
    private val dialog: AlertDialog,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // These action types cancel the dialog instead of dismissing it.
            4, 10, 22, 23 -> dialog.cancel()
            else -> dialog.dismiss()
        }
    }
}
