/*
 * Validates the amount typed into a pay-using-wallet dialog and, for some hosts, applies it to the
 * screen. clickType picks one of four branches, and each casts the host fragment to its own type.
 * Every branch rejects non-numeric text with a toast. It rejects amounts above walletBalance or
 * maxPayable with a field error, leaving the dialog open. Branches 0 and 1 then compute the
 * remaining EMD and store it, with the wallet share, in the fragment and view model. They also
 * update the price, subtitle and action button, and the dialog closes only after that.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.emdrequired

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sybelix.trading.R.color as ColorRes
import app.resources3.StringIds
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.emdRequired.ReceivedRequestOfferEmd
import com.sybelix.trading.ui.tradeRequestBuyer.emdwallet.BuyerRequestEMDFragment
import com.sybelix.trading.ui.tradeRequestSeller.emdPayment.SellerRequestEMDFragment

/**
 * walletBalance and maxPayable are the two upper bounds checked in order. dialog is dismissed only
 * on an accepted amount. amountInput may be null.
 */
class WalletDialogClickListener(
    val amountInput: EditText?,
    val host: Fragment,
    val walletBalance: Double,
    val maxPayable: Double,
    val dialog: AlertDialog,
    val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // The cast throws ClassCastException if the host is not this fragment type.
                val fragment = host as ReceivedRequestBidEmd
                // If amountInput is null, the text is null and toString() yields "null". That
                // fails to parse and ends in the toast branch.
                val amountToPayText = amountInput?.text.toString()
                val payableAmount = if (amountToPayText.isEmpty()) {
                    0.0
                } else {
                    amountToPayText.toDoubleOrNull() ?: 0.0
                }
                // Empty or non-numeric text lands here, so the 0.0 fallback above never reaches
                // the checks below.
                if (amountToPayText.toDoubleOrNull() == null) {
                    fragment.context?.let {
                        CommonUtils.showLongToast(
                            it,
                            fragment.getString(StringIds.text_wallet)
                        )
                    }
                } else if (payableAmount > walletBalance) {
                    // The wallet bound is checked first, so an amount over both limits shows this
                    // message.
                    amountInput?.error =
                        fragment.getString(StringIds.amount_should_be_less_than_wallent_amount)
                } else if (payableAmount > maxPayable) {
                    // The cap is appended to the message as its raw Double value.
                    amountInput?.error =
                        fragment.getString(StringIds.amount_should_be_less_than_or_equal_to) + maxPayable
                } else {
                    with(fragment.binding) {
                        val emdViewModel = fragment.viewModel
                        //Calculate the amount required by the user after wallet deduction
                        val walletEmdDeduction = emdViewModel.emdRequired - fragment.walletBalance
                        // For example, emdRequired 1000 and fragment walletBalance 400 give a
                        // deduction of 600. Paying 250 sets walletDeduction to 250 and leaves 350,
                        // while paying 600 or more records 600 and leaves 0. Paying 0 leaves 600
                        // and does not touch walletDeduction. A deduction of zero or less always
                        // takes the first case.
                        val emdAmount = when {
                            payableAmount >= walletEmdDeduction -> {
                                emdViewModel.walletDeduction = walletEmdDeduction
                                0.0
                            }
                            (payableAmount == 0.0).not() && (payableAmount < walletEmdDeduction) -> {
                                emdViewModel.walletDeduction = payableAmount
                                walletEmdDeduction - payableAmount
                            }
                            else -> walletEmdDeduction
                        }
                        // ReceivedRequestBidEmdClickListener sends this remaining amount to the
                        // payment screen as AmountToPay.
                        fragment.emdAmount = emdAmount
                        priceText.setText(CommonUtils.formatRupees(payableAmount))
                        subtitleText.setText(CommonUtils.formatRupees(emdAmount))
                        // This flag decides the proceed button's path in
                        // ReceivedRequestBidEmdClickListener. False posts CreateEMDTransaction,
                        // and true opens the payment activity. A remainder of zero or less shows
                        // black text and a next label, and a positive one shows red text.
                        val btnActionTextId = if ((emdAmount <= 0.0)) {
                            fragment.emdRequired = false
                            fragment.binding.subtitleText.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    ColorRes.black
                                )
                            )
                            StringIds.next
                        } else {
                            fragment.emdRequired = true
                            fragment.binding.subtitleText.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    ColorRes.red
                                )
                            )
                            StringIds.save_and_continue
                        }
                        actionButton.text = fragment.getString(btnActionTextId)
                    }
                    // On any rejection above, this is not reached, so the user can correct the
                    // amount in the open dialog.
                    dialog.dismiss()
                }
            }
            1 -> {
                // Same as branch 0, except the deduction subtracts the fragment's quantity rather
                // than its walletBalance, and the wallet share goes into walletAmountUsed.
                val fragment = host as ReceivedRequestOfferEmd
                val amountToPayText = amountInput?.text.toString()
                val payableAmount = if (amountToPayText.isEmpty()) {
                    0.0
                } else {
                    amountToPayText.toDoubleOrNull() ?: 0.0
                }
                if (amountToPayText.toDoubleOrNull() == null) {
                    fragment.context?.let {
                        CommonUtils.showLongToast(
                            it,
                            fragment.getString(StringIds.text_wallet)
                        )
                    }
                } else if (payableAmount > walletBalance) {
                    amountInput?.error =
                        fragment.getString(StringIds.amount_should_be_less_than_wallent_amount)
                } else if (payableAmount > maxPayable) {
                    amountInput?.error =
                        fragment.getString(StringIds.amount_should_be_less_than_or_equal_to) + maxPayable
                } else {
                    with(fragment.binding) {
                        val emdViewModel = fragment.viewModel
                        //Calculate the amount required by the user after wallet deduction
                        val walletEmdDeduction =
                            emdViewModel.emdRequired - fragment.quantity
                        val emdAmount = when {
                            payableAmount >= walletEmdDeduction -> {
                                emdViewModel.walletAmountUsed = walletEmdDeduction
                                0.0
                            }
                            (payableAmount == 0.0).not() && (payableAmount < walletEmdDeduction) -> {
                                emdViewModel.walletAmountUsed = payableAmount
                                walletEmdDeduction - payableAmount
                            }
                            else -> walletEmdDeduction
                        }
                        fragment.emdAmount = emdAmount
                        priceText.setText(CommonUtils.formatRupees(payableAmount))
                        subtitleText.setText(CommonUtils.formatRupees(emdAmount))
                        val btnActionTextId = if ((emdAmount <= 0.0)) {
                            fragment.emdRequired = false
                            fragment.binding.subtitleText.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    ColorRes.black
                                )
                            )
                            StringIds.next
                        } else {
                            fragment.emdRequired = true
                            fragment.binding.subtitleText.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    ColorRes.red
                                )
                            )
                            StringIds.save_and_continue
                        }
                        actionButton.text = fragment.getString(btnActionTextId)
                    }
                    // As in branch 0, the dialog closes only after the screen shows the new
                    // amounts.
                    dialog.dismiss()
                }
            }
            2 -> {
                // This branch and the last one only validate the amount and dismiss the dialog.
                // They change nothing on the fragment or view model.
                val fragment = host as BuyerRequestEMDFragment
                val amountToPayText = amountInput?.text.toString()
                val payableAmount = if (amountToPayText.isEmpty()) {
                    0.0
                } else {
                    amountToPayText.toDoubleOrNull() ?: 0.0
                }
                if (amountToPayText.toDoubleOrNull() == null) {
                    fragment.context?.let {
                        CommonUtils.showLongToast(
                            it,
                            fragment.getString(StringIds.text_wallet)
                        )
                    }
                } else if (payableAmount > walletBalance) {
                    amountInput?.error =
                        fragment.getString(StringIds.amount_should_be_less_than_wallent_amount)
                } else if (payableAmount > maxPayable) {
                    amountInput?.error =
                        fragment.getString(StringIds.amount_should_be_less_than_or_equal_to) + maxPayable
                } else {
                    dialog.dismiss()
                }
            }
            else -> {
                // Every clickType other than 0, 1 and 2 ends here, so the host must be a
                // SellerRequestEMDFragment.
                val fragment = host as SellerRequestEMDFragment
                val amountToPayText = amountInput?.text.toString()
                val payableAmount = if (amountToPayText.isEmpty()) {
                    0.0
                } else {
                    amountToPayText.toDoubleOrNull() ?: 0.0
                }
                if (amountToPayText.toDoubleOrNull() == null) {
                    fragment.context?.let {
                        CommonUtils.showLongToast(
                            it,
                            fragment.getString(StringIds.text_wallet)
                        )
                    }
                } else if (payableAmount > walletBalance) {
                    amountInput?.error =
                        fragment.getString(StringIds.amount_should_be_less_than_wallent_amount)
                } else if (payableAmount > maxPayable) {
                    amountInput?.error =
                        fragment.getString(StringIds.amount_should_be_less_than_or_equal_to) + maxPayable
                } else {
                    dialog.dismiss()
                }
            }
        }
    }
}
