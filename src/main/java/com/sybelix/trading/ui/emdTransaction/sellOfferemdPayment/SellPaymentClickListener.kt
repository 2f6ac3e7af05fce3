/*
 * Handles clicks from the sell payment fragment according to fragmentId. Id 0 checks the input
 * field that matches the current payment mode. Id 1 opens a confirmation dialog. Ids 2 and 3
 * navigate with the trade lead id, and ids 4 and 5 show the draft-saved dialog with a mode label.
 * Any other id switches the visible sections. The listener reads the fragment's binding,
 * paymentMode and tradeLeadId directly, so these must be ready before a click arrives.
 */
package com.sybelix.trading.ui.emdTransaction.sellOfferemdPayment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.qc.ui.businessUnitDetails.DismissDialogClickListener
import com.sybelix.trading.R

class SellPaymentClickListener(
    private val fragment: SellMakePaymentFragment,
    private val fragmentId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when(fragmentId) {
            0 -> {
                // Bank mode checks cardThree. Any other paymentMode, null included, checks
                // cardFour.
                if(fragment.paymentMode=="Bank") {
                    // An empty field gets a "Required" error, and return stops the click there.
                    if (BuyLeadsHelper.getTextLength(fragment.binding.cardThree) == 0) {
                        fragment.binding.cardThree.error = "Required"
                        return
                    } else if(TextUtils.isDigitsOnly(fragment.binding.cardThree.text.toString())){
                        if((fragment.binding.cardThree as android.widget.TextView).length() == 0){
                            fragment.binding.cardThree.error = "Enter the correct number"
                            return
                        }
                    }
                }
                else{
                    if (BuyLeadsHelper.getTextLength(fragment.binding.cardFour)== 0) {
                        fragment.binding.cardFour.error = "Required"
                        return
                    } else if(TextUtils.isDigitsOnly(fragment.binding.cardFour.text.toString())){
                        if((fragment.binding.cardFour as android.widget.TextView).length() == 0){
                            fragment.binding.cardFour.error = "Enter the correct number"
                            return
                        }
                    }
                }
                val phoneNo: String = if(fragment.paymentMode=="Bank") {
                    fragment.binding.cardThree.text.toString()
                } else{
                    fragment.binding.cardFour.text.toString()
                }
            }
            1 ->{
                val builder = MaterialAlertDialogBuilder(fragment.requireContext(),
                    R.style.MaterialAlertDialog_Rounded
                )
                // The layout is inflated with a null parent, so the root's layout params are
                // dropped and the dialog supplies its own.
                builder.setView(LayoutInflater.from(fragment.context)
                    .inflate(R.layout.dialog_cancel_torneto, null))
                val dialog = builder.create()
                // The dialog is shown before its views are looked up, because its content views
                // are created only once it is shown, and earlier lookups would return null.
                dialog.show()

                // Each lookup can return null, so the safe calls below skip any view the layout
                // lacks.
                val title = dialog.findViewById<MaterialTextView>(R.id.dialogDescription)
                val confirm_btn = dialog.findViewById<MaterialButton>(R.id.dialogButtonOk)
                val cancel_btn = dialog.findViewById<MaterialButton>(R.id.dialogButtonCancel)

                title?.text = fragment.resources.getString(R.string.cancel_sell_offer)
                cancel_btn?.setOnClickListener(DismissDialogClickListener(dialog, 25))
                // The fragment-first constructor selects id 1, so confirming sends CancelSellOffer
                // with the trade lead id and then dismisses the dialog.
                confirm_btn?.setOnClickListener(
                    SellDialogClickListener(fragment, dialog)
                )
            }
            2, 3 -> {
                // A null tradeLeadId makes !! throw here before any navigation happens.
                val data = ActionToSellOfferEmdDetails(fragment.tradeLeadId!!)
                fragment.findNavController().navigate(data)
            }
            4 -> {
                // The label passed is the only difference between ids 4 and 5.
                fragment.showDraftSavedDialog("Neft")
            }
            5 -> {
                fragment.showDraftSavedDialog("lein")
            }
            else -> {
                // Shows imageOne and hides both sectionView and footerView as GONE.
                fragment.binding.imageOne.isVisible = true
                fragment.binding.sectionView.isVisible = false
                fragment.binding.footerView.isVisible = false
            }
        }
    }
}
