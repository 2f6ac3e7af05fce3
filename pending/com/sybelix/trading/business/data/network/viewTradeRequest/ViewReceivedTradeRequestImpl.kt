package com.sybelix.trading.business.data.network.viewTradeRequest

import com.sybelix.trading.datasource.network.NetworkMarker
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.shipmentplantraderequest.AddingShipmentPlanRequest
import com.sybelix.trading.datasource.network.models.traderequestSell.TradeShipmentPlan
import trade.shipment.AddingShipmentPlanRequestDomain
import kotlinx.coroutines.flow.flow

class ViewReceivedTradeRequestImpl constructor(
    private val tradingRetrofitService: NetworkMarker,
    private val client: Any

) {

    /**
     * Cold flow: the request is built and sent again on each collection. A tradingRetrofitService
     * that is not a TradingRetrofitServiceImpl fails the cast with ClassCastException.
     */
    fun addingShipmentPlanToTradeRequest(token: String,request: AddingShipmentPlanRequestDomain) = flow{
        // Keeps the domain plan order. An empty domain list sends an empty shipmentPlan.
        var shipmentPlan: ArrayList<TradeShipmentPlan> = ArrayList()
        request.shipmentPlan.forEach {
            val plan: TradeShipmentPlan = TradeShipmentPlan(
                it.shipmentNumber,
                it.durationType,
                it.duration,
                it.qty
            )
            shipmentPlan.add(plan)
        }
        // The status is always sent as "Created", whatever the domain request holds.
        val requestData = AddingShipmentPlanRequest(
            tradeRequestId = request.tradeRequestId,
            businessId = request.businessId,
            status = "Created",
            shipmentPlan = shipmentPlan
        )

        (tradingRetrofitService as TradingRetrofitServiceImpl).addingShipmentPlanToTradeRequest(token,requestData).collect(ResultForwardingCollector(this))
    }

    /**
     * The mapper gets both the flow collector and this instance, so results are re-emitted here
     * after mapping.
     */
    fun viewSentTradeRequestDetails(token: String,tradeRequestId: String) = flow{
        (tradingRetrofitService as TradingRetrofitServiceImpl).viewSentTradeRequestDetails(token,tradeRequestId).collect(SentTradeRequestFlowMapper(this, this@ViewReceivedTradeRequestImpl))
    }

    fun viewReceivedTradeRequestDetails(token: String,tradeRequestId: String) = flow{
        (tradingRetrofitService as TradingRetrofitServiceImpl).viewReceivedTradeRequestDetails(token,tradeRequestId).collect(ReceivedTradeRequestFlowMapper(this, this@ViewReceivedTradeRequestImpl))
    }

}
