/*
 * Event carrying a trade request id, a plan unit and a list of shipment plan entries, with
 * equality over all three fields, so two events built from the same data compare and hash equal.
 */
package com.sybelix.trading.ui.mySellOfferDetail.receivedRequests.detailedOffer.shipmentplan

import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain

class AddShipmentPlanEvent(
    val tradeRequestId:String,
    val shipPlanIn:String,
    val shipmentPlan: List<TradeShipmentPlanDomain>
) : ShipmentPlanModule()  {

    override fun toString(): String {
        return "AddShipmentPlan(tradeRequestId=$tradeRequestId, shipmentPlan=$shipmentPlan, shipPlanIn=$shipPlanIn)"
    }

    /**
     * Combines the three field hashes with the usual 31 multiplier over the same fields that
     * equals checks, so equal events always get the same hash.
     */
    override  fun hashCode(): Int {
        var result = tradeRequestId.hashCode()
        result = 31 * result + shipmentPlan.hashCode()
        result = 31 * result + shipPlanIn.hashCode()
        return result
    }

   override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddShipmentPlanEvent) return false
        if (this.tradeRequestId != other.tradeRequestId) {
            return false
        }
        if (this.shipmentPlan != other.shipmentPlan) {
            return false
        }
        if (this.shipPlanIn != other.shipPlanIn) {
            return false
        }
        return true
    }
}
