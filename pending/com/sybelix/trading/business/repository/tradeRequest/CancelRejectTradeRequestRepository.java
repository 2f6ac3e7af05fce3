package com.sybelix.trading.business.repository.tradeRequest;

import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.trading.business.data.network.tradeRequest.cancel.CancelRejectRequestDataSource;

import kotlinx.coroutines.flow.SafeFlow;
import app.trade.cancel.CancelRejectTradeRequest;

public final class CancelRejectTradeRequestRepository {
    public final CancelRejectRequestDataSource api;

    /**
     * The request goes to the block as given. The block only runs on collection, and it runs again
     * on every collection.
     */
    public final SafeFlow cancelRejectTradeRequest(String access, CancelRejectTradeRequest cancelTradeRequest) {
        CancelRejectTradeRequestRepository$cancelRejectTradeRequest$2 block = new CancelRejectTradeRequestRepository$cancelRejectTradeRequest$2(this,
                access, cancelTradeRequest, null);
        return new SafeFlow(block);
    }

    public CancelRejectTradeRequestRepository(DataCache dataCache,
            CancelRejectRequestDataSource api) {
        this.api = api;
    }
}
