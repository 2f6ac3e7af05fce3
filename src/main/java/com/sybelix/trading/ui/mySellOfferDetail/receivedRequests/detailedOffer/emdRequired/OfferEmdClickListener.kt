/*
 * Handles taps on two controls of the EMD screen, chosen by the index given at construction. Index
 * 0 opens a non-cancelable wallet dialog that shows the view model's emdRequired and
 * walletBalance, and hands the dialog's input field and the dialog itself to
 * WalletDialogClickListener. Any other index checks the fragment's checkbox. When the box is
 * checked and the fragment says EMD is required, it opens ReceivedRequestEMDPayment and finishes
 * the current activity. The view model and binding are read at click time, so they must be ready
 * before any tap.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.R
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired.WalletDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment.ReceivedRequestEMDPayment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class OfferEmdClickListener(
    private val fragment: ReceivedRequestOfferEmd,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {

                // Both values are read when the tap happens. The dialog therefore shows the
                // figures from the view model's latest showWalletDetails call, or 0.0 if it has
                // not run yet.
                val emdRequired = fragment.viewModel.emdRequired
                val walletBalance = fragment.viewModel.walletBalance

                val builder =
                    MaterialAlertDialogBuilder(
                        fragment.requireContext(),
                        R.style.MaterialAlertDialog_Rounded
                    )

                val dialog =
                    builder.setView(
                        LayoutInflater.from(fragment.requireContext()).inflate(
                            R.layout.dialog_pay_using_wallet, null
                        )
                    )
                        .show()

                // With cancel disabled, neither the back key nor an outside touch closes the
                // dialog; only the two button listeners can.
                dialog.setCancelable(false)

                // findViewById on an AlertDialog only finds views once show() has installed the
                // content, hence show() above.
                val tvEmdRequired = dialog.findViewById<TextView>(R.id.tv_emd_required_value)
                val tvCurrentAmount = dialog.findViewById<TextView>(R.id.tv_cash_wallet_balance_value)
                val inputAmountToBeAdded = dialog.findViewById<EditText>(R.id.input_cash_wallet)
                val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel_wallet)
                val btnOk = dialog.findViewById<Button>(R.id.btn_ok_wallet)

                // The safe calls just skip a text view whose id is missing from the layout, while
                // the buttons below use !! and throw NullPointerException in that case.
                tvEmdRequired?.text = CommonUtils.formatRupees(emdRequired)
                tvCurrentAmount?.text = CommonUtils.formatRupees(walletBalance)

                btnCancel!!.setOnClickListener(DismissDialogClickListener(dialog, 10))
                btnOk!!.setOnClickListener(
                    WalletDialogClickListener(
                        inputAmountToBeAdded,
                        fragment,
                        walletBalance,
                        emdRequired,
                        dialog,
                        1
                    ))

            }

            else ->{

                // An unchecked box only shows a toast. The toast is skipped when the fragment has
                // no context.
                if (!fragment.binding.selectCheckBox.isChecked){

                    fragment.context?.let {
                        CommonUtils.showShortToast(it, fragment.getString(R.string.checkBox_error))
                    }

                }else if (fragment.emdRequired) {

                    // Reached only with the box checked; if fragment.emdRequired is false, the tap
                    // does nothing.
                    val intent =
                        Intent(fragment.requireContext(), ReceivedRequestEMDPayment::class.java)

                    // totalAmount and tradeDescription hold the request id and its status (see
                    // initArgs); ReceivedRequestEMDPayment reads these exact keys.
                    intent.putExtra("tradeRequestId", fragment.totalAmount)
                    intent.putExtra("AmountToPay", fragment.emdAmount)
                    intent.putExtra("DraftStatus", fragment.tradeDescription)

                    fragment.requireContext().startActivity(intent)
                    // Finishing right after startActivity drops this screen from the back stack,
                    // so leaving the payment screen does not return here.
                    fragment.requireActivity().finish()
                }



            }

        }
    }
}
