package com.sybelix.trading.business.repository

import app.result2.Resource
import com.sybelix.trading.business.data.network.viewTradeRequest.ViewTradeRequestDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import trade.shipment.AddingShipmentPlanRequestDomain

class ViewTradeRequestRepository(viewReceivedTradeRequest: ViewTradeRequestDataSource){
  private val service = viewReceivedTradeRequest
  fun viewReceivedTradeRequestDetails(
      tradeRequestId: String,
      businessId: String
  ): Flow<Resource<Any?>> {
    // The flow is cold, so the service is called again on every collection. The collector gets
    // this FlowCollector, which keeps emissions in the builder's own coroutine as the flow
    // invariant requires.
    return flow {
      service.viewReceivedTradeRequestDetails(tradeRequestId, businessId)
        .collect(ReceivedTradeRequestDetailsCollector(this))
    }
  }
  fun viewSentTradeRequestDetails(
      tradeRequestId: String,
      businessId: String
  ): Flow<Resource<Any?>> {
    // The flow is cold, so each collection triggers a new service call. Passing this keeps the
    // collector's emits in the builder coroutine.
    return flow {
      service.viewSentTradeRequestDetails(tradeRequestId, businessId)
        .collect(SentTradeRequestDetailsCollector(this))
    }
  }
  fun addingShipmentPlanToTradeRequest(
      tradeRequestId: String,
      addingShipmentPlanRequest: AddingShipmentPlanRequestDomain
  ): Flow<Resource<Any?>> {
    // Unlike the detail calls, values pass through unchanged with no collector rewrapping them,
    // and each collection repeats the request.
    return flow {
      emitAll(service.addingShipmentPlanToTradeRequest(tradeRequestId, addingShipmentPlanRequest))
    }
  }
}
