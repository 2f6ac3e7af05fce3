/*
 * Click handler that opens a confirmation dialog for the fragment's current sell offer. Both
 * branches inflate the same dialog_cancel_torneto layout. They then relabel its text views and
 * wire its two buttons. The dialog must be shown before its child views are looked up, and the
 * null-safe calls leave a label or button unchanged if the lookup finds nothing. The cancel branch
 * forwards the offer's _id, which is read from fragment.sellOffer at click time, to a
 * DispatchingClickListener. The modify branch hands the dialog and fragment to a
 * MultiActionClickListener.
 */
package com.sybelix.trading.ui.mySellOfferDetail.offerDetails

import android.view.LayoutInflater
import android.view.View
import com.sybelix.common.ui.activities.addMember.DispatchingClickListener
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes

// viewId 0 opens the cancel dialog, any other value the modify dialog
class OfferDialogClickListener(private val fragment: OfferDetailsFragment, private val viewId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Read on every click, so the id comes from whichever sell offer the fragment holds at
        // that moment.
        val tradeLeadId = fragment.sellOffer._id
        when(viewId){
            0-> {
                val dialog = MaterialAlertDialogBuilder(fragment.requireContext(),StyleRes.MaterialAlertDialog_Rounded)
                    .setView(LayoutInflater.from(fragment.context).inflate(LayoutRes.dialog_cancel_torneto, null, false))
                    .create()
                // show() must come before findViewById, because the inflated content is attached
                // to the dialog only when it is shown.
                dialog.show()
                val positiveButton = dialog.findViewById<MaterialButton>(IdResources.dialogButtonOk)
                val negativeButton = dialog.findViewById<MaterialButton>(IdResources.dialogButtonCancel)
                val dialogDescription = dialog.findViewById<MaterialTextView>(IdResources.dialogDescription)
                dialogDescription?.text = fragment.resources.getString(StringIds.cancel_sell_offer)
                // The negative button gets code 8 with the dialog. The positive button gets code
                // 29 with the fragment, the trade lead id and the dialog.
                negativeButton?.setOnClickListener(DismissDialogClickListener(dialog,8))
                positiveButton?.setOnClickListener(DispatchingClickListener(fragment,29,tradeLeadId,dialog))
            }
            else->{
                val dialog = MaterialAlertDialogBuilder(fragment.requireContext(),StyleRes.MaterialAlertDialog_Rounded)
                    .setView(LayoutInflater.from(fragment.context).inflate(LayoutRes.dialog_cancel_torneto, null, false))
                    .create()
                dialog.show()
                // Unlike the cancel branch, this one also replaces the title text.
                val dialogTitle = dialog.findViewById<MaterialTextView>(IdResources.dialogTitle)
                val dialogDescription = dialog.findViewById<MaterialTextView>(IdResources.dialogDescription)
                val positiveButton = dialog.findViewById<MaterialButton>(IdResources.dialogButtonOk)
                val negativeButton = dialog.findViewById<MaterialButton>(IdResources.dialogButtonCancel)
                dialogTitle?.text = fragment.resources.getString(StringIds.modify_confirmation)
                dialogDescription?.text = fragment.resources.getString(StringIds.modify_offer_msg)
                negativeButton?.setOnClickListener(DismissDialogClickListener(dialog,7))
                // The positive button passes code 6 with the dialog and fragment and needs no
                // trade lead id.
                positiveButton?.setOnClickListener(MultiActionClickListener(6,dialog,fragment))
            }
        }
    }
}
