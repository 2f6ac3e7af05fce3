/*
 * Handles button clicks on the InitiateBuyRequest screen, choosing the action by a fixed integer
 * code. Code 0 asks the view model to run business verification for the pending trade request.
 * Code 1 gathers the shipment plans, measurement unit and two IDs from either the sent trade
 * request or the bid record, then opens the shipment review dialog. Any other code opens
 * MarketSellOfferDetails while the fragment's isSubmitting flag is true, and otherwise shows the
 * expired dialog.
 */
package com.sybelix.trading.ui.tradeRequestBuyer.sellofferdetails

import android.content.Intent
import android.view.View
import com.sybelix.trading.business.domain.model.bidSentDetails.ShipmentPlan
import com.sybelix.trading.ui.marketSellOfferDetails.MarketSellOfferDetails

class InitiateBuyRequestClickListener(
    private val fragment: InitiateBuyRequest,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                fragment.viewModel.buisnessVerification(
                    fragment.pendingTradeRequestId.toString()
                )
            }

            1 -> {
                val shipmentPlans: List<ShipmentPlan>
                val measurementName: String
                val shipmentId: String?
                val uniqueIdTradeRequest: String?
                if (fragment.tradeRequestId != "null") {
                    shipmentPlans = fragment.sentTradeRequest!!.shipmentPlan!!
                    measurementName = fragment.sentTradeRequest!!.measurementunit
                    shipmentId = fragment.sentTradeRequest!!._id
                    uniqueIdTradeRequest = fragment.sentTradeRequest!!.uniqueId
                } else {
                    // This branch reads from bidRecord, which must be non-null. Here shipmentId
                    // takes the record's uniqueId and uniqueIdTradeRequest takes its id.
                    shipmentPlans = fragment.bidRecord!!.shipmentPlan
                    measurementName = fragment.bidRecord!!.measurementunit
                    shipmentId = fragment.bidRecord!!.uniqueId
                    uniqueIdTradeRequest = fragment.bidRecord!!.id
                }
                // Both IDs must be non-null at this point, or the !! throws before the dialog
                // opens.
                fragment.showShipmentReviewDialog(
                    shipmentPlans,
                    measurementName,
                    shipmentId!!,
                    uniqueIdTradeRequest!!,
                    fragment.requireActivity()
                )

            }
            else -> {
                // When isSubmitting is false, the details screen is never opened.
                if (fragment.isSubmitting) {
                    val intent = Intent(
                        fragment.requireContext(),
                        MarketSellOfferDetails::class.java
                    )
                    intent.putExtra(
                        "SellOfferList",
                        fragment.sellOffer
                    )
                    intent.putExtra("Status", "SellOffer")
                    // Extra keys are case-sensitive, so "tradeRequestId" (empty) and
                    // "TradeRequestId" (the fragment's value) are two separate extras.
                    intent.putExtra("tradeRequestId", "")
                    intent.putExtra(
                        "TradeRequestId",
                        fragment.tradeRequestId
                    )
                    fragment.requireContext().startActivity(intent)
                } else {
                    fragment.showExpiredDialog()
                }
            }
        }
    }

}
