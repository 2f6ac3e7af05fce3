/*
 * Handles clicks for WithdrawMoneyActivity. Case 0 opens BankAccountListActivity through the
 * activity's result launcher. Any other case validates the amount and bank fields and then shows a
 * confirmation dialog. The dialog's OK action is handed to MultiActionClickListener. Both branches
 * read the activity's lateinit binding or resultLauncher, so they rely on onCreate having
 * completed.
 */
package com.sybelix.trading.ui.wallet.walletDetails

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.sybelix.common.ui.activities.bankAccount.bankaccountlist.BankAccountListActivity
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.listing.ui.buyLeads.getTextLength
import com.sybelix.trading.R
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.SellOfferDialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText

/**
 * The activity passes 0 for the bank-details text and 1 for the proceed button; any value other
 * than 0 takes the validation branch.
 */
class WithdrawMoneyClickListener(private val activity: WithdrawMoneyActivity, private val viewId: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (viewId) {
            0 -> {
                activity.resultLauncher.launch(Intent(activity, BankAccountListActivity::class.java))
            }

            else -> {
                // The checks compare field lengths with DEFAULT_VALUE, which is 0.
                val pos = WithdrawMoneyActivity.DEFAULT_VALUE
                val amount = activity.binding.label as TextInputEditText
                val bank = activity.binding.autoMetadata as TextInputEditText
                // The checks run in order and stop at the first failure. Only one field gets an
                // error per click, and the dialog appears only when all three pass.
                if (amount.getTextLength() == pos) {
                    amount.error = activity.getString(R.string.please_enter_the_amount)
                } else if (bank.getTextLength() == pos) {
                    bank.error = activity.getString(R.string.please_select_the_bank_details)
                } else if (amount.text.toString().toDoubleOrNull() == 0.0) {
                    amount.error = activity.getString(R.string.please_enter_the_right_amount)
                } else {
                    val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                    builder.setView(LayoutInflater.from(activity).inflate(R.layout.dialog_cancel_torneto, null))
                    val dialog = builder.create()
                    // The dialog's views are looked up after show(), once its content view has
                    // been installed.
                    dialog.show()
                    // Each lookup returns null if the inflated layout lacks that id, and the safe
                    // calls below then skip that view.
                    val imageView = dialog.findViewById<CircleImageView>(R.id.dialogIcon)
                    val title = dialog.findViewById<TextView>(R.id.dialogTitle)
                    val description = dialog.findViewById<TextView>(R.id.dialogDescription)
                    val buttonOk = dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
                    val buttonCancel = dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)
                    imageView?.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            activity.resources,
                            R.drawable.ic_wallet_payment_confirm,
                            null
                        )
                    )
                    title?.text = activity.getString(R.string.confirmation)
                    description?.text = activity.getString(R.string.are_you_sure_you_want_to_proceed)
                    // Tapping outside the dialog dismisses it without running either button's
                    // listener.
                    dialog.setCanceledOnTouchOutside(true)
                    buttonCancel?.setOnClickListener(SellOfferDialogClickListener(dialog, 10))
                    // What happens after confirmation is left to MultiActionClickListener, which
                    // receives the activity and the dialog.
                    buttonOk?.setOnClickListener(
                        MultiActionClickListener(
                            29,
                            activity,
                            dialog,
                        )
                    )
                }
            }
        }
    }

}
