/*
 * Handles the buttons of a cancel-quote dialog on the sent-quote screen, with each button chosen
 * by index. Index 0 sends a CancelQuote action with status "Cancelled" and closes the dialog. Any
 * other index returns result code 650, finishes the activity and closes the dialog.
 */
package com.sybelix.listing.ui.quoteSentDetails

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog

class CancelQuoteDialogClickListener(
    val activity: QuoteSentDetailsActivity,
    val dialog: AlertDialog,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            CANCEL_QUOTE_CONTENTION_BUTTON -> {
                activity.viewModel.handleAction(CancelQuote(
                    id = activity.quoteId!!,
                    status ="Cancelled"
                ))
                dialog.dismiss()
            }

            else -> {
                // The result is set before finish so that the caller receives code 650.
                activity.setResult(CANCEL_QUOTE_RESULT_CODE, Intent())
                activity.finish()
                dialog.dismiss()
            }
        }

    }

    companion object {
        const val CANCEL_QUOTE_CONTENTION_BUTTON = 0
        const val CANCEL_QUOTE_RESULT_CODE = 650
    }
}
