/*
 * Exposes trade-request detail lookups and shipment-plan additions as flows over
 * ViewTradeRequestDataSource. Each flow calls the data source only when it is collected. It routes
 * the results through a dedicated collector that is given this flow's own collector.
 */
package com.sybelix.trading.business.repository

import app.result2.Resource
import com.sybelix.trading.business.data.network.viewTradeRequest.ViewTradeRequestDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import trade.shipment.AddingShipmentPlanRequestDomain

class ViewTradeRequestRepository(private val service: ViewTradeRequestDataSource) {
    fun viewReceivedTradeRequestDetails(token: String, tradeLeadId: String): Flow<Resource<Any?>> = flow {
        service.viewReceivedTradeRequestDetails(token, tradeLeadId).collect(ReceivedTradeRequestDetailsCollector(this))
    }

    fun viewSentTradeRequestDetails(token: String, tradeLeadId: String): Flow<Resource<Any?>> = flow {
        service.viewSentTradeRequestDetails(token, tradeLeadId).collect(SentTradeRequestDetailsCollector(this))
    }

    /**
     * Unlike the two lookups, this method's return type is inferred from the flow builder rather
     * than declared as Flow<Resource<Any?>>.
     */
    fun addingShipmentPlanToTradeRequest(
        token: String,
        request: AddingShipmentPlanRequestDomain
    ) = flow {
        service.addingShipmentPlanToTradeRequest(token, request)
            .collect(ShipmentPlanFlowCollector(this))
    }

}
