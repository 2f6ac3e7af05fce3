/*
 * Handles the two buttons of the buyer EMD screen. Mode 0 opens a wallet dialog that shows the
 * required EMD and the balance held by the view model, limits what can be typed, and passes the
 * entered amount to WalletDialogClickListener. Any other mode sends the fragment's
 * buyerTradeRequest to the view model, but only once the terms checkbox is ticked. The balance
 * shown is whatever showWalletDetails last stored, which is 0.00 if it has not run yet.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.emdwallet

import android.text.InputFilter
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired.WalletDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.input.DecimalDigitsInputFilter
import com.sybelix.trading.R

class EmdPaymentClickListener(
    private val fragment: BuyerRequestEMDFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // mode 0 opens the pay-from-wallet dialog, any other mode submits the request
        when(mode) {
            0 -> {
                val emdRequired = fragment.emdRequired
                val walletBalance = fragment.viewModel.walletBalance
                // The dialog can only be closed through its own buttons, because back presses and
                // outside taps are turned off.
                val alertDialog = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    R.style.MaterialAlertDialog_Rounded
                ).setView(fragment.layoutInflater.inflate(R.layout.dialog_pay_using_wallet, null))
                    .create().apply {
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        // show() is called before the findViewById lookups below because an
                        // AlertDialog's views are set up only once it is shown; earlier lookups
                        // would return null. Each view is still used with ?. because a lookup can
                        // return null.
                        show()
                    }

                val tvEmdRequired = alertDialog.findViewById<TextView>(R.id.tv_emd_required_value)
                val tvWalletBalance = alertDialog.findViewById<TextView>(R.id.tv_cash_wallet_balance_value)
                val etWalletAmount = alertDialog.findViewById<EditText>(R.id.input_cash_wallet)
                val btnCancelWallet = alertDialog.findViewById<Button>(R.id.btn_cancel_wallet)
                val btnOkWallet = alertDialog.findViewById<Button>(R.id.btn_ok_wallet)

                etWalletAmount?.let { it.onFocusChangeListener = HintFocusListener(it,fragment,0) }
                // The length filter caps the input at 11 characters, including any decimal point.
                etWalletAmount?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11), DecimalDigitsInputFilter())

                tvEmdRequired?.text = CommonUtils.formatRupees(emdRequired)
                tvWalletBalance?.text = CommonUtils.formatRupees(walletBalance)

                btnCancelWallet?.setOnClickListener(DismissDialogClickListener(
                    alertDialog,
                    25
                ))

                // The dialog, the typed field, the balance and the required amount all go to this
                // listener, which handles the OK press.
                btnOkWallet?.setOnClickListener(WalletDialogClickListener(
                    etWalletAmount,
                    fragment,
                    walletBalance,
                    emdRequired,
                    alertDialog,
                    2
                ))

            }
            else -> {
                // If the checkbox is not ticked, the user sees a toast and no request is sent. The
                // toast is skipped if the fragment is no longer attached to a context.
                if (!fragment.binding.checkBox.isChecked) {
                    fragment.context?.let { context ->
                        CommonUtils.showLongToast(
                            context,
                            fragment.getString(R.string.checkBox_error)
                        )
                    }
                } else {
                    fragment.viewModel.createRequest(fragment.buyerTradeRequest)
                }
            }
        }
    }

}
