/*
 * Implements ViewTradeRequestDataSource over a trading network service. Each method returns a cold
 * flow that, once collected, calls the matching service method and re-emits its Resource items
 * into the returned flow through a collector. The shipment-plan call first turns domain plan
 * entries into network TradeShipmentPlan objects and forwards through ResultForwardingCollector.
 * The two view calls pass raw responses to SentTradeRequestFlowMapper or
 * ReceivedTradeRequestFlowMapper, each given this instance too.
 */
package com.sybelix.trading.business.data.network.viewTradeRequest

import com.sybelix.trading.datasource.network.NetworkMarker
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import com.sybelix.trading.datasource.network.models.shipmentplantraderequest.AddingShipmentPlanRequest
import com.sybelix.trading.datasource.network.models.traderequestSell.TradeShipmentPlan
import com.sybelix.trading.datasource.network.models.viewTradeRequest.ViewReceivedTradeRequestResponse
import com.sybelix.trading.datasource.network.models.viewTradeRequest.ViewSentTradeRequestResponse
import app.mapper4.ModelMapper
import com.sybelix.trading.business.domain.model.tradeRequestSell.TradeShipmentPlanDomain
import app.result2.Resource
import trade.shipment.AddingShipmentPlanRequestDomain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The service is held as NetworkMarker and the mapper as Any, and neither is checked here, so a
 * wrong type fails with ClassCastException only when a flow is collected or tradeRequestMapper is
 * read.
 */
class ViewReceivedTradeRequestImpl constructor(
    private val tradingRetrofitService: NetworkMarker,
    private val client: Any

) : ViewTradeRequestDataSource {

    /**
     * One data source serves both received and sent trade requests; the flow mappers reach back into
     * it for tradeRequestMapper, which is why that property is public. The graph hands the mapper in
     * as the second, untyped parameter.
     */
    val tradeRequestMapper: ModelMapper get() = client as ModelMapper

    /**
     * Nothing runs until the flow is collected. Then the request is built and the service flow is
     * collected in the same coroutine.
     */
    override fun addingShipmentPlanToTradeRequest(token: String,request: AddingShipmentPlanRequestDomain): Flow<Resource<Any?>> = flow{
        // The cast of request.shipmentPlan is unchecked, so an element of another type throws only
        // when forEach reaches it. An empty list yields an empty plan.
        var shipmentPlan: ArrayList<TradeShipmentPlan> = ArrayList()
        (request.shipmentPlan as List<TradeShipmentPlanDomain>).forEach {
            // The four fields are passed by position, so their order must match the
            // TradeShipmentPlan constructor.
            val plan: TradeShipmentPlan = TradeShipmentPlan(
                it.shipmentNumber,
                it.durationType,
                it.duration,
                it.qty
            )
            shipmentPlan.add(plan)
        }
        // The status is fixed to Created here rather than taken from the request.
        val requestData = AddingShipmentPlanRequest(
            tradeRequestId = request.tradeRequestId,
            businessId = request.businessId,
            shipmentPlanStatus = "Created",
            shipmentPlan = shipmentPlan
        )

        (tradingRetrofitService as TradingRetrofitServiceImpl).addingShipmentPlanToTradeRequest(token,requestData).collect(ResultForwardingCollector(this))
    }

    /**
     * The service flow is cast unchecked to the sent-response type, and each item goes to
     * SentTradeRequestFlowMapper along with this data source, whose tradeRequestMapper it can
     * read.
     */
    override fun viewSentTradeRequestDetails(token: String,tradeRequestId: String): Flow<Resource<Any?>> = flow{
        ((tradingRetrofitService as TradingRetrofitServiceImpl).viewSentTradeRequestDetails(token,tradeRequestId) as Flow<Resource<ViewSentTradeRequestResponse>>).collect(SentTradeRequestFlowMapper(this, this@ViewReceivedTradeRequestImpl))
    }

    /**
     * This mirrors the sent-details call but casts to the received-response type and uses
     * ReceivedTradeRequestFlowMapper.
     */
    override fun viewReceivedTradeRequestDetails(token: String,tradeRequestId: String): Flow<Resource<Any?>> = flow{
        ((tradingRetrofitService as TradingRetrofitServiceImpl).viewReceivedTradeRequestDetails(token,tradeRequestId) as Flow<Resource<ViewReceivedTradeRequestResponse>>).collect(ReceivedTradeRequestFlowMapper(this, this@ViewReceivedTradeRequestImpl))
    }

}
