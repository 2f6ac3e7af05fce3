/*
 * Replaces the shipment review dialog, held as dialogView, with a second confirmation step. Action
 * code 0 confirms acceptance of the shipment plan, and any other code confirms rejection. Both
 * branches build a non-cancellable rounded Material dialog from their own layout, hide the
 * request-ID view, and set the title and description from string resources. They then wire Cancel
 * to SellOfferDialogClickListener and OK to CancelRequestClickListener with tradeRequestId.
 * Acceptance passes codes 1 and 0 to those listeners, and rejection passes 2 and 1. Only after
 * wiring is the review dialog dismissed.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.sybelix.trading.R.style as UiStyleRes

class ShipmentConfirmClickListener(
    private val fragment: InitiateBuyRequest,
    private val tradeRequestId: String,
    private val uniqueId: String,
    private val dialogView: AlertDialog,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val dialogBuilder = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    UiStyleRes.MaterialAlertDialog_Rounded
                )
                // Inflated with no parent, because the builder attaches the view itself through
                // setView.
                val rootView: View =
                    fragment.layoutInflater.inflate(LayoutRes.dialog_confirmation_traderequest, null)
                dialogBuilder.setView(rootView)

                val dialog = dialogBuilder.create()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                // The dialog must be shown before the findViewById calls below, or they return
                // null.
                dialog.show()

                val dialogRequestId =
                    dialog.findViewById<MaterialTextView>(IdResources.request_id_tv)
                val dialogButtonOk = dialog.findViewById<Button>(IdResources.dialogButtonOk)
                val dialogButtonCancel =
                    dialog.findViewById<Button>(IdResources.dialogButtonCancel)
                val dialogTitle = dialog.findViewById<TextView>(IdResources.dialogTitle)
                val dialogDescription =
                    dialog.findViewById<TextView>(IdResources.dialogDescription)


                // request_id_tv must exist in this layout because of the !!. The other views are
                // optional, and each is skipped through ?. if absent.
                dialogRequestId!!.visibility = View.GONE

                dialogTitle?.text = fragment.getString(StringIds.confirm_acceptance)
                dialogDescription?.text = fragment.getString(
                    StringIds.please_confirm_if_you_want_to_accept_the_shipment_plan_for_the_trade_request
                )

                // Cancel gets action code 1 in this branch. The reject branch passes 2.
                dialogButtonCancel?.setOnClickListener(
                    SellOfferDialogClickListener(
                        dialog,
                        1
                    )
                )
                // OK passes action code 0 with the trade request ID. The reject branch passes 1
                // for the same ID.
                dialogButtonOk?.setOnClickListener(
                    CancelRequestClickListener(
                        fragment,
                        tradeRequestId,
                        dialog,
                        0
                    )
                )
                // The review dialog closes only after the confirmation dialog is up and wired, so
                // a dialog stays on screen throughout the switch.
                dialogView.dismiss()
            }
            else -> {
                // Every action code other than 0 lands in this rejection flow, which uses the
                // rejection layout and strings.
                val dialogBuilder = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    UiStyleRes.MaterialAlertDialog_Rounded
                )
                val layout: View =
                    fragment.layoutInflater.inflate(LayoutRes.dialog_rejection_traderequest, null)
                dialogBuilder.setView(layout)

                val dialog = dialogBuilder.create()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()

                val dialogRequestId =
                    dialog.findViewById<MaterialTextView>(IdResources.request_id_tv)
                val dialogButtonOk = dialog.findViewById<Button>(IdResources.dialogButtonOk)
                val dialogButtonCancel =
                    dialog.findViewById<Button>(IdResources.dialogButtonCancel)
                val dialogTitle = dialog.findViewById<TextView>(IdResources.dialogTitle)
                val dialogDescription =
                    dialog.findViewById<TextView>(IdResources.dialogDescription)


                // As in the accept branch, a missing request_id_tv throws here.
                dialogRequestId!!.visibility = View.GONE

                dialogTitle?.text = fragment.getString(StringIds.confirm_rejection)
                dialogDescription?.text = fragment.getString(
                    StringIds.please_confirm_that_you_want_to_reject_the_shipment_for_the_plan_trade_request
                )

                dialogButtonCancel?.setOnClickListener(
                    SellOfferDialogClickListener(
                        dialog,
                        2
                    )
                )
                dialogButtonOk?.setOnClickListener(
                    CancelRequestClickListener(
                        fragment,
                        tradeRequestId,
                        dialog,
                        1
                    )
                )
                // Same ordering as the accept branch: the review dialog is dismissed last.
                dialogView.dismiss()
            }
        }
    }

}
