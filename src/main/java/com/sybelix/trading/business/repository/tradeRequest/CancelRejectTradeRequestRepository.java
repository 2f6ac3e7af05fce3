/*
 * Wraps a trade request cancellation or rejection in a cold flow. The flow's body is a static flow
 * function that receives the collector, the data source, the access value and the request.
 */
package com.sybelix.trading.business.repository.tradeRequest;

import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.trading.business.data.network.tradeRequest.cancel.CancelRejectRequestDataSource;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.trade.cancel.CancelTradeRequest;

public final class CancelRejectTradeRequestRepository {
    public final CancelRejectRequestDataSource api;

    public final Flow cancelRejectTradeRequest(String access, CancelTradeRequest cancelTradeRequest) {
        // The function's result is returned as it is, so a suspension marker reaches the flow
        // machinery. The call repeats on every collection.
        return FlowKt.flow((collector, continuation) -> CancelRejectTradeRequestFlowKt.cancelRejectTradeRequestFlow(
                (FlowCollector) collector, api, access, cancelTradeRequest, continuation));
    }

    public CancelRejectTradeRequestRepository(DataCache dataCache,
            CancelRejectRequestDataSource api) {
        this.api = api;
    }
}
