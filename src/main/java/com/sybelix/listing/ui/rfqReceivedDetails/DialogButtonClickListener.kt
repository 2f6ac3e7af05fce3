/*
 * Click handler for the buttons of a confirmation dialog on the received-rfq details screen.
 * Action 0 rejects the rfq through the view model, and any other value posts an AcceptQuote event;
 * both paths then dismiss the dialog.
 */
package com.sybelix.listing.ui.rfqReceivedDetails

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogButtonClickListener(
        private val activity: RfqReceivedDetailsActivity,
        private val dialog: AlertDialog,
        private val action: Int
) : View.OnClickListener{

    override fun onClick (view : View)
    {
        when(action){

            0 -> { // reject rfq
                activity.viewModel.rejectReceivedRfq(activity.rfqId!!)
                dialog.dismiss()
            }

            else -> {

                // Without both the loaded rfq details and a quote id no event is posted, but the
                // dialog still closes.
                if(activity.rfqDetails != null && activity.quoteId != null) {
                    activity.viewModel.setStateEventList(
                            AcceptQuote(
                                    rfqId = activity.rfqDetails!!.ID, quoteId = activity.quoteId!!
                            )
                    )
                }

                dialog.dismiss()

            }

        }

    } // onClick

} // DialogButtonClickListener
