/*
 * Handles the two buttons of the ReceivedRequestBidEmd fragment, picked by clickType. Zero opens a
 * non-cancelable wallet dialog whose OK button is a WalletDialogClickListener with type 0. That
 * listener validates the amount and sets the fragment's emdAmount and emdRequired. Any other type
 * is the proceed button. It reads emdRequired to choose between the payment activity and a
 * CreateEMDTransaction event posted to the view model.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.ReceivedRequestEMDPayment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ReceivedRequestBidEmdClickListener(
    val owner: ReceivedRequestBidEmd,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when {
            // The proceed path does nothing but show a toast until the agreement checkbox is
            // checked. If the fragment has no context, even the toast is skipped.
            clickType != 0 -> {
                if (!owner.binding.selectCheckBox.isChecked) {
                    owner.context?.let {
                        CommonUtils.showShortToast(
                            it,
                            owner.getString(StringIds.checkBox_error)
                        )
                    }
                } else {
                    // emdRequired stays true while the wallet leaves an amount to pay, and that
                    // amount goes to the payment screen as AmountToPay.
                    if (owner.emdRequired) {
                        val intent = Intent(
                            owner.requireContext(),
                            ReceivedRequestEMDPayment::class.java
                        )
                        intent.putExtra("tradeRequestId", owner.tradeRequestId)
                        intent.putExtra("AmountToPay", owner.emdAmount)
                        // The DraftStatus extra carries tradeRequestNumber.
                        intent.putExtra("DraftStatus", owner.tradeRequestNumber)
                        owner.requireContext().startActivity(intent)
                        // Finishing the current activity after startActivity removes this screen
                        // from the back stack.
                        owner.requireActivity().finish()
                    } else {
                        // With nothing left to pay, no payment screen opens, and the view model
                        // gets an event keyed by the received request's toTradeLeadId.
                        owner.viewModel.setStateEvent(
                            CreateEMDTransaction(
                                owner.receivedRequest.toTradeLeadId
                            )
                        )
                    }
                }
            }
            else -> {
                // Both amounts are read from the view model when the button is clicked. They are
                // passed by value, so the dialog keeps these figures even if the view model
                // changes.
                val emdRequiredAmount = owner.viewModel.emdRequired
                val walletBalanceAmount = owner.viewModel.walletBalance
                val materialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(
                        owner.requireContext(),
                        StyleRes.MaterialAlertDialog_Rounded
                    )
                val dialogView = LayoutInflater.from(owner.requireContext())
                    .inflate(LayoutRes.dialog_pay_using_wallet, null, false)
                materialAlertDialogBuilder.setView(dialogView)

                // The views are looked up only after show(), which installs the dialog's content.
                // setCancelable(false) means only the two buttons can close it.
                val alertDialog = materialAlertDialogBuilder.create().apply {
                    setCancelable(false)
                    show()
                }

                val tvEMDRequiredValue =
                    alertDialog.findViewById<TextView>(IdResources.tv_emd_required_value)
                val tvWalletBalanceValue =
                    alertDialog.findViewById<TextView>(IdResources.tv_cash_wallet_balance_value)
                val textInput =
                    alertDialog.findViewById<EditText>(IdResources.input_cash_wallet)
                val btnCancel = alertDialog.findViewById<Button>(IdResources.btn_cancel_wallet)
                val btnOk = alertDialog.findViewById<Button>(IdResources.btn_ok_wallet)

                tvEMDRequiredValue?.text = CommonUtils.formatRupees(emdRequiredAmount)
                tvWalletBalanceValue?.text = CommonUtils.formatRupees(walletBalanceAmount)
                btnCancel!!.setOnClickListener(
                    DismissDialogClickListener(alertDialog, 4)
                )
                // Type 0 makes the listener cast its host to ReceivedRequestBidEmd. The wallet
                // balance becomes the upper bound for the entered amount, and the EMD amount
                // becomes the cap.
                btnOk!!.setOnClickListener(
                    WalletDialogClickListener(
                        textInput,
                        owner,
                        walletBalanceAmount,
                        emdRequiredAmount,
                        alertDialog,
                        0
                    )
                )
            }
        }
    }
}
