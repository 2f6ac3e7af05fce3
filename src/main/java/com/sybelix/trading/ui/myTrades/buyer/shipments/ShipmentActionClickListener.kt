/*
 * Handles taps on one shipment's actions, chosen by actionType. Types 0 and 1 replace the
 * adapter's list with the shipment's single e-way bill or invoice image. Any other type opens a
 * non-cancellable confirmation dialog. Its cancel button gets a DismissDialogClickListener, and
 * its confirm button gets an ActionClickListener holding the fragment, the shipment id and the
 * dialog. The delivery branch requires the adapter's listener to be a BuyerShipmentFragment.
 */
package com.sybelix.trading.ui.myTrades.buyer.shipments

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sybelix.trading.business.domain.model.myTrade.buy.BuyerTradeDetailedResponse
import com.sybelix.trading.ui.myTorneToDetail.bidDetails.DismissDialogClickListener
import com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.biddetail.ActionClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sybelix.trading.R.id as IdResources
import com.sybelix.trading.R.layout as LayoutRes
import app.resources3.StringIds
import com.sybelix.trading.R.style as StyleRes

class ShipmentActionClickListener(
    val adapter: ShipmentAdapter,
    val shipment: BuyerTradeDetailedResponse.Data.Shipment,
    private val actionType: Int,
) : View.OnClickListener {
    // 0: e-way bill image, 1: invoice image, otherwise: delivery confirmation
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // Shows this shipment's e-way bill image.
                adapter.submitList(arrayListOf(shipment.eWayBill?.image))
            }

            1 -> {
                // Shows this shipment's invoice image.
                adapter.submitList(arrayListOf(shipment.invoice?.image))
            }

            else -> {
                // The id is captured here so that the confirm button carries this shipment's id.
                val shipmentId = shipment.shipmentId
                // Throws ClassCastException when the adapter's listener is not a
                // BuyerShipmentFragment.
                val fragment = adapter.listener as BuyerShipmentFragment

                /** ## Delivery confirmation */
                val dropdown = MaterialAlertDialogBuilder(
                    fragment.requireContext(),
                    // style to add custom corner
                    StyleRes.MaterialAlertDialog_Rounded
                )
                // The layout is inflated with a null root because the dialog provides the parent.
                dropdown.setView(
                    fragment.layoutInflater.inflate(LayoutRes.dialog_confirmation_traderequest, null)
                )
                val dialog: AlertDialog = dropdown.create()
                // set dialog properties
                dialog.setCancelable(false)
                // With both back and outside-touch cancelling disabled, only the dialog's own
                // buttons can act on it.
                dialog.setCanceledOnTouchOutside(false)

                // show runs before the findViewById calls below because an AlertDialog installs
                // its content view while showing, and lookups made earlier return null.
                dialog.show()

                // define the views
                val yesBtn: Button? = dialog.findViewById(IdResources.dialogButtonOk)
                val noBtn: Button? =
                    dialog.findViewById(IdResources.dialogButtonCancel)
                val titleTxt: TextView? = dialog.findViewById(IdResources.dialogTitle)
                val messageTxt: TextView? =
                    dialog.findViewById(IdResources.dialogDescription)
                // set the texts
                titleTxt?.text = fragment.getString(StringIds.confirm_acceptance)
                messageTxt?.text =
                    fragment.getString(StringIds.please_confirm_the_delivery)


                // set actions
                // cancel
                noBtn?.setOnClickListener(
                    DismissDialogClickListener(dialog, 13)
                )

                // confirm delivery
                yesBtn?.setOnClickListener(
                    ActionClickListener(
                        fragment = fragment,
                        type = 1,
                        item = shipmentId,
                        extra = dialog
                    )
                )
            }
        }
    }

}
