/*
 * Handles clicks on the EMD payment screen, choosing its behaviour by the action code fixed at
 * construction. Code 0 checks that the bidApproveButton field is filled, code 1 opens a
 * draft-saved dialog, and any other code reveals the card view. It works on views through the
 * fragment's binding and uses the fragment as the dialog's Context.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests.detailedbid.makePayment

import android.view.LayoutInflater
import android.view.View
import com.sybelix.trading.R.style as StyleRes
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.listing.ui.buyLeads.BuyLeadsHelper
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.MultiActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ReceivedRequestEMDPaymentClickListener(
    private val fragment: ReceivedRequestEMDPayment,
    private val action: Int
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val etQuantity = fragment.binding.bidApproveButton
                // A field of zero length gets the required-string error.
                if (BuyLeadsHelper.getTextLength(etQuantity) == 0) {
                    etQuantity.error = fragment.getString(StringIds.required)
                } else {
                    etQuantity.text.toString()
                }

            }

            1 -> {
                val builder: MaterialAlertDialogBuilder =
                    MaterialAlertDialogBuilder(
                        fragment,
                        StyleRes.MaterialAlertDialog_Rounded
                    )
                // A null root is passed because the dialog supplies the parent when it installs
                // the view.
                builder.setView(
                    LayoutInflater.from(fragment).inflate(
                        LayoutRes.dialog_draft_saved,
                        null
                    )
                )

                val dialog = builder.create()
                dialog.show()

                // The lookup comes after show() because an AlertDialog installs its content only
                // then. If the button is absent, the safe call skips the wiring.
                dialog.findViewById<MaterialButton>(IdResources.dialogButtonOk)
                    ?.setOnClickListener(
                        MultiActionClickListener(
                            4,
                            dialog,
                            fragment
                        )
                    )

            }

            else -> {
                // The guideline and company text are set to GONE rather than INVISIBLE, so they
                // give up their layout space to the card.
                fragment.binding.cardView.visibility = View.VISIBLE
                fragment.binding.guideline.visibility = View.GONE
                fragment.binding.companyText.visibility = View.GONE

            }
        }
    }
}
