/*
 * Handles the buttons on the received-request bid detail screen. It reads the owning
 * ReceivedRequestDetailsBidFragment's data at click time, not at construction. The shipment plan
 * and EMD branches navigate using the fragment's receivedRequestData. The remaining branch builds
 * a confirmation dialog: its cancel button dismisses it through DismissDialogClickListener, and
 * its OK button hands the fragment, request id and dialog to ActionClickListener with REJECT. The
 * reject call itself therefore happens only on the second click, inside the dialog.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.biddetail

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.sybelix.common.ui.customviews.CircleImageView
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import app.resources3.DrawableIds
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes

/**
 * type selects the action: SHIPMENT_PLAN opens the shipment plan screen, PAY_EMD the EMD screen, and
 * any other value shows the reject confirmation dialog.
 */
class BidDetailClickListener constructor(
    val fragment: ReceivedRequestDetailsBidFragment,
    val type: Int,
    ): View.OnClickListener {

        /**
         * REJECT has no branch in onClick; it reaches the else branch like any unmatched value.
         */
        companion object {
            const val SHIPMENT_PLAN = 0
            const val REJECT = 1
            const val PAY_EMD = 2
        }

    override fun onClick(view: View?) {
        when (type) {
            SHIPMENT_PLAN -> {
                // The directions object carries receivedRequestData as the single argument of the
                // shipment plan action.
                fragment.findNavController().navigate(
                    ReceivedRequestDetailsBidToShipmentPlanDirections(
                        fragment.receivedRequestData
                    )
                )
            }
            // The EMD screen for what the user's EMD wallet does not cover of the request's EMD (its percent of the request's price).
            PAY_EMD -> fragment.receivedRequestData.run {
                // amountPaid always starts at 0f, and emdValue is sent as a string. For example,
                // EMDAmount 500, priceperunit 10 and quantity 100 give 500 * 100 / (10 * 100) =
                // 50.
                fragment.findNavController().navigate(IdResources.action_receivedRequestDetailsBidFragment_to_receivedRequestOfferEmd, bundleOf(
                    "emdRequired" to EMDAmount.toFloat(), "amountPaid" to 0f, "emdValue" to "${EMDAmount * 100 / (priceperunit * quantity)}",
                    "treadrequestId" to _id, "status" to status, "totradeLeadId" to toTradeLeadId))
            }
            else -> {
                // Read at click time and later passed to ActionClickListener as its item.
                val tid = fragment.tradeRequestId

                val builder = MaterialAlertDialogBuilder(fragment.requireContext(), StyleRes.MaterialAlertDialog_Rounded)
                val dialogView = LayoutInflater.from(fragment.requireContext()).inflate(
                    LayoutRes.dialog_confirmation_traderequest,
                    null
                )

                builder.setView(dialogView)
                val dialog = builder.create()
                // The dialog is shown before the findViewById calls below, because an
                // AlertDialog's content views are only installed once it is shown.
                dialog.show()

                val icon = dialog.findViewById<CircleImageView>(IdResources.dialogIcon)
                val btnOk = dialog.findViewById<MaterialButton>(IdResources.dialogButtonOk)
                val btnCancel = dialog.findViewById<MaterialButton>(IdResources.dialogButtonCancel)
                val title = dialog.findViewById<MaterialTextView>(IdResources.dialogTitle)
                val desc = dialog.findViewById<MaterialTextView>(IdResources.dialogDescription)
                val requestId = dialog.findViewById<MaterialTextView>(IdResources.request_id_tv)

                // title, desc and requestId are force-unwrapped and throw if absent, while icon
                // and both buttons use ?. and are simply skipped.
                title!!.text =  fragment.resources.getString(StringIds.title_reject_request)
                desc!!.text =  fragment.resources.getString(StringIds.desc_reject_request)
                icon?.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        fragment.resources,
                        DrawableIds.ic_rejection,
                        null
                    )
                )

                // Displays uniqueId, while the reject itself uses tradeRequestId from the
                // fragment, so the shown id and the rejected id come from different fields.
                requestId!!.text = fragment.receivedRequestData.uniqueId
                // Tapping outside closes the dialog without rejecting anything.
                dialog.setCanceledOnTouchOutside(true)
                btnCancel?.setOnClickListener(DismissDialogClickListener(dialog, 9))
                btnOk?.setOnClickListener(ActionClickListener(fragment, ActionClickListener.REJECT, tid, dialog))

            }
        }
    }

}
