/*
 * Handles clicks on the seller EMD payment screen, and the integer passed at construction decides
 * what a click does. With 0 it builds and shows a wallet-payment dialog. It fills the dialog with
 * the EMD required and the wallet balance read from the fragment's view model, then gives the
 * amount field, those values and the dialog to the OK button's listener. With any other value it
 * sends the fragment's trade request to the view model, but only when the screen's checkbox is
 * ticked, and otherwise shows a short toast.
 */
package com.sybelix.trading.ui.tradeRequestSeller.emdPayment

import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.input.DecimalDigitsInputFilter
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired.WalletDialogClickListener
import com.sybelix.trading.ui.tradeRequestBuyer.emdwallet.HintFocusListener
import com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails.SellOfferDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The Int picks the branch onClick runs and stays fixed for the listener's lifetime.
 */
class SellerEmdClickListener(
    private val fragment: SellerRequestEMDFragment,
    private val additionalClickListener: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 0 opens the pay-using-wallet dialog; anything else submits the trade request
        when (additionalClickListener) {
            0 -> {
                // Both values are read when the dialog opens, so they are whatever
                // showWalletDetails last stored, or 0.0 if it has not run yet.
                val emdRequired = fragment.viewModel.emdRequired
                val walletBalance = fragment.viewModel.walletBalance

                val dialogBuilder =
                    MaterialAlertDialogBuilder(
                        fragment.requireContext(),
                        StyleRes.MaterialAlertDialog_Rounded
                    )
                val dialogView =
                    LayoutInflater.from(fragment.requireContext())
                        .inflate(LayoutRes.dialog_pay_using_wallet, null)
                dialogBuilder.setView(dialogView)

                val alertDialog = dialogBuilder.create()
                // Back presses and taps outside the dialog do not dismiss it.
                alertDialog.setCancelable(false)
                alertDialog.show()

                val tvEmdRequired =
                    dialogView.findViewById<TextView>(IdResources.tv_emd_required_value)
                val tvWalletBalance =
                    dialogView.findViewById<TextView>(IdResources.tv_cash_wallet_balance_value)
                val inputWalletAmount =
                    dialogView.findViewById<EditText>(IdResources.input_cash_wallet)
                val textViewCancelWallet =
                    dialogView.findViewById<Button>(IdResources.btn_cancel_wallet)
                val buttonOkWallet = dialogView.findViewById<Button>(IdResources.btn_ok_wallet)

                // The field lookups use safe calls, so a missing field is skipped, while the two
                // buttons use !! and throw NullPointerException if absent.
                inputWalletAmount?.onFocusChangeListener =
                    HintFocusListener(
                        inputWalletAmount,
                        fragment,
                        1
                    )

                // Filters run in array order, so input is first capped at 11 characters, counting
                // any decimal point, and then passed to the decimal filter.
                inputWalletAmount?.filters = arrayOf(
                    InputFilter.LengthFilter(11),
                    DecimalDigitsInputFilter()
                )

                tvEmdRequired?.text = CommonUtils.formatRupees(emdRequired)
                tvWalletBalance?.text = CommonUtils.formatRupees(walletBalance)

                textViewCancelWallet!!.setOnClickListener(
                    SellOfferDialogClickListener(
                        alertDialog,
                        3
                    )
                )

                // The listener receives the EditText itself, so it sees whatever is typed when OK
                // is tapped, along with the balance and EMD captured when the dialog opened.
                buttonOkWallet!!.setOnClickListener(
                    WalletDialogClickListener(
                        inputWalletAmount,
                        fragment,
                        walletBalance,
                        emdRequired,
                        alertDialog,
                        3
                    )
                )
            }
            else -> {
                val binding = fragment.binding
                // No request is sent unless the confirmation checkbox is ticked.
                if (binding.selectCheckBox.isChecked) {
                    fragment.viewModel.setStateEvent(
                        CreateTradeRequest(fragment.tradeRequest)
                    )
                } else {
                    // If the fragment has no context, for example when it is detached, no toast is
                    // shown.
                    fragment.context?.let {
                        CommonUtils.showShortToast(
                            it,
                            fragment.getString(StringIds.checkBox_error)
                        )
                    }
                }
            }
        }
    }
}
