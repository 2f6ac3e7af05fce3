/*
 * Handles a click on a shipment plan dialog button, where the identifier given when the listener
 * is created decides the action. An identifier of 0 clears the error on the fragment's key view
 * and cancels the dialog. Any other value sends the fragment's plans to its view model as an
 * AddShipmentPlanEvent and then dismisses the dialog.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain
import com.google.android.material.textview.MaterialTextView

class ShipmentPlanDialogClickListener(
    private val shipmentPlanFragment: AddingShipmentPlanFragment,
    private val dialog: AlertDialog,
    private val dialogIdentifier:Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
    when(dialogIdentifier)
    {
        0 ->
        {
            (shipmentPlanFragment.binding.key as MaterialTextView).error = null
            dialog.cancel()
        }
        else ->
        {
            shipmentPlanFragment.viewModelDelegate
                .setStateEvent(AddShipmentPlanEvent(
                    tradeRequestId = shipmentPlanFragment.receivedData._id,
                    shipPlanIn = shipmentPlanFragment.timeUnit,
                    shipmentPlan = shipmentPlanFragment.shipmentPlans.map {
                        // Each entry is rebuilt with the fragment's current timeUnit as its
                        // durationType, while number, quantity and duration are kept.
                        TradeShipmentPlanDomain(
                            shipmentNumber = it.shipmentNumber,
                            durationType = shipmentPlanFragment.timeUnit,
                            qty = it.qty,
                            duration = it.duration
                        )
                    }
                ))
            dialog.dismiss()

        }
    }
    }
}
