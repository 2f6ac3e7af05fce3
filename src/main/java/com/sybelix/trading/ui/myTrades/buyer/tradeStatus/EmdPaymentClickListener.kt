/*
 * Routes clicks on the EMD payment screen by the from code. Code 1 opens the buyer detail screen
 * for the current trade request. Code 2 validates and submits the buyer's bank details, and 0 asks
 * the bank account view model to select a bank. Every other code finishes the activity. Submission
 * reads paymentMethod, bankDetails and the address input from the activity, and once the checks
 * pass it sends an AddBuyerBankAccount event to makePaymentViewModel.
 */
package com.sybelix.trading.ui.myTrades.buyer.tradeStatus

import android.content.Intent
import android.view.View
import com.sybelix.trading.R as AppResources
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.getTextLength
import com.sybelix.trading.ui.myTrades.buyer.BuyerDetailedActivity

class EmdPaymentClickListener(
    private val activity: TradeStatusEMDPayment,
    private val from: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (from) {
            1 -> {
                val intent = Intent(activity, BuyerDetailedActivity::class.java)
                intent.putExtra("TradeLeadId", activity.tradeRequestId)
                activity.startActivity(intent)
            }

            2 -> {
                activity.binding.btnDone.apply {
                    // The keyboard is hidden and the current focus cleared before validation, so a
                    // field focused below receives focus afresh.
                    CommonUtils.hideKeyboardFromView(activity, this)
                    activity.currentFocus?.clearFocus()
                }

                // Validate the fields required by the selected payment method before submitting.
                var isNextProceed = false
                if (activity.paymentMethod == "Bank") {
                    if (activity.bankDetails.isEmpty()) {
                        activity.binding.valueOne.apply {
                            // valueOne is made focusable in touch mode only long enough to take
                            // focus, then reset. The error itself is shown on sectionLayout.
                            isFocusableInTouchMode = true
                            activity.binding.sectionLayout.error =
                                activity.getString(AppResources.string.required)
                            requestFocus()
                            isFocusableInTouchMode = false
                        }
                    } else {
                        isNextProceed = true
                    }

                    // For Bank, both the bank details and the address are required. If both are
                    // missing, both errors show and it returns without focusing the address. If
                    // only the address is missing, it gets the error and focus, then returns. If
                    // only the bank details are missing, the else-if returns. If both are present,
                    // it falls through to submit.
                    if (activity.binding.addressInput.getTextLength() == 0) {
                        activity.binding.buttonRow.error =
                            activity.getString(AppResources.string.required)
                        if (isNextProceed) {
                            activity.binding.addressInput.requestFocus()
                        }
                        return
                    } else if (!isNextProceed) return

                } else if (activity.paymentMethod == "RazorPay") {
                    // RazorPay requires only bank details; any other paymentMethod value skips
                    // validation and submits directly.
                    if (activity.bankDetails.isEmpty()) {
                        activity.binding.valueOne.apply {
                            isFocusableInTouchMode = true
                            activity.binding.sectionLayout.error =
                                activity.getString(AppResources.string.required)
                            requestFocus()
                            isFocusableInTouchMode = false
                        }
                        return
                    }

                }


                // tradeRequestId!! throws a NullPointerException if the id is still null when
                // submitting.
                activity.makePaymentViewModel.setStateEvent(
                    AddBuyerBankAccount(
                        activity.tradeRequestId!!,
                        activity.bankDetails
                    )
                )
            }
            0 -> {
                activity.bankAccountViewModel.selectBank()
            }
            // Code 3 and every unmatched code both finish the activity.
            3 -> activity.finish()
            else -> activity.finish()
        }
    }
}
