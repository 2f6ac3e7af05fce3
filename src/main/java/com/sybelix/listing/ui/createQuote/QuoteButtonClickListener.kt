/*
 * Routes a tap on the create-quote screen either to PDF picking or to the bank account list,
 * chosen by the action code fixed at construction. The keyboard is hidden before the picker opens.
 */
package com.sybelix.listing.ui.createQuote

import android.content.Intent
import android.view.View
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity

// action: 0 and 1 pick a PDF, anything else opens the bank account list
class QuoteButtonClickListener(
    private val activity: CreateQuoteActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                CommonUtils.hideActivityKeyboard(activity)
                // Action 0 does nothing when the activity's pdfLauncher is still null; action 1
                // calls pickPdf without that check.
                if (activity.pdfLauncher != null) activity.pickPdf()
            }

            1 -> {
                CommonUtils.hideActivityKeyboard(activity)
                activity.pickPdf()
            }

            else -> {
                // Started through the activity's formLauncher rather than startActivity, so the
                // bank account screen's outcome is handled wherever that launcher was registered.
                val intent = Intent(activity, BankAccountListActivity::class.java)
                activity.formLauncher.launch(intent)
            }
        }
    }
}
