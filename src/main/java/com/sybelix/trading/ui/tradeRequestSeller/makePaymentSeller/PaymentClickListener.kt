/*
 * Handles clicks on the seller payment screen, with the behaviour chosen by the integer action
 * fixed at construction. Actions 0 and 1 both open the fragment's draft-saved dialog. Action 2
 * checks that the input field matching the fragment's payment type is not empty. Any other action
 * reveals the extra container and hides the footer and avatar views. The listener reads and
 * changes the fragment's binding directly, so the fragment's views must exist when a click
 * arrives.
 */
package com.sybelix.trading.ui.tradeRequestSeller.makePaymentSeller

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.trading.R

class PaymentClickListener(val fragment: SellerRequestMakePaymentFragment, val action: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 ->{
                fragment.showDraftSavedDialog()
            }
            1 -> {
                fragment.showDraftSavedDialog()
            }
            2 -> {
                // A payment type of exactly "Bank" validates headerBinding; any other value, null
                // included, validates footerBinding instead.
                if(fragment.defaultPaymentType == "Bank"){
                    if(BuyLeadsHelper.getTextLength(fragment.binding.headerBinding as TextInputEditText) == 0){
                        (fragment.binding.headerBinding as TextInputEditText).error = fragment.getString(R.string.required)
                        // Returning here leaves the required error on the empty field and skips
                        // reading its text.
                        return
                    }
                }else{
                    if(BuyLeadsHelper.getTextLength(fragment.binding.footerBinding as TextInputEditText) == 0){
                        (fragment.binding.footerBinding as TextInputEditText).error = fragment.getString(R.string.required)
                        return
                    }
                }

                val extraField = (if(fragment.defaultPaymentType == "Bank") fragment.binding.headerBinding  else fragment.binding.footerBinding) as TextInputEditText

                val reason = extraField.text.toString()
            }
            else -> {
                fragment.binding.extraContainer.visibility = View.VISIBLE
                fragment.binding.footerView.visibility = View.GONE
                fragment.binding.avatarView.visibility = View.GONE
            }
        }
    }
}
