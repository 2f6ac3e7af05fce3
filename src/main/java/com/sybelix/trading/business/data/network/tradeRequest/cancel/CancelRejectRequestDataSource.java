package com.sybelix.trading.business.data.network.tradeRequest.cancel;

import app.result2.Resource;
import app.trade.cancel.CancelTradeRequest;
import kotlinx.coroutines.flow.Flow;

/**
 * The cancel/reject call the cancel-reject trade request repository makes.
 */
public interface CancelRejectRequestDataSource {
    Flow<Resource<Object>> cancelRejectTradeRequest(String token, CancelTradeRequest request);
}
