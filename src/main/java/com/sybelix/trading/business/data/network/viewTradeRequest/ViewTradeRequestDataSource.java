/*
 * Declares three trade request calls, each returning a flow of resources: received details and
 * sent details by token and id, and adding a shipment plan by id without a token.
 */
package com.sybelix.trading.business.data.network.viewTradeRequest;

import app.result2.Resource;
import kotlinx.coroutines.flow.Flow;
import trade.shipment.AddingShipmentPlanRequestDomain;

/**
 * Trade request detail calls the view trade request repository makes.
 */
public interface ViewTradeRequestDataSource {
    Flow<Resource<Object>> viewReceivedTradeRequestDetails(String token, String tradeRequestId);

    Flow<Resource<Object>> viewSentTradeRequestDetails(String token, String tradeRequestId);

    Flow<Resource<Object>> addingShipmentPlanToTradeRequest(String tradeRequestId, AddingShipmentPlanRequestDomain request);
}
