package com.sybelix.trading.business.repository.tradeRequest;

import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.trading.business.data.network.tradeRequest.buy.TradingNetworkBuyerTradeRequestDataSource;
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequest;

import kotlinx.coroutines.flow.SafeFlow;

public final class CreateBuyerTradeRequestRepository {
    public final TradingNetworkBuyerTradeRequestDataSource api;

    /**
     * Here page is a primitive int, so it can never be null, unlike the Integer page taken by the
     * sell-offer repositories.
     */
    public final SafeFlow BuyerTrade(String token, int page, String type) {
        CreateBuyerTradeRequestRepository$BuyerTrade$2 block = new CreateBuyerTradeRequestRepository$BuyerTrade$2(this, token,
                page, type, null);
        return new SafeFlow(block);
    }

    /**
     * The block runs only once this flow is collected.
     */
    public final SafeFlow buyerTradeDetailedRequest(String token, String tradeRequestId) {
        CreateBuyerTradeRequestRepository$buyerTradeDetailedRequest$2 block = new CreateBuyerTradeRequestRepository$buyerTradeDetailedRequest$2(this,
                token, tradeRequestId, null);
        return new SafeFlow(block);
    }

    /**
     * Collecting this flow twice runs the create block twice with the same request.
     */
    public final SafeFlow createBuyerTradeRequest(String token, CreateBuyerTradeRequest createTradeRequest) {
        CreateBuyerTradeRequestRepository$createBuyerTradeRequest$2 block = new CreateBuyerTradeRequestRepository$createBuyerTradeRequest$2(this,
                token, createTradeRequest, null);
        return new SafeFlow(block);
    }

    public CreateBuyerTradeRequestRepository(DataCache dataCache,
            TradingNetworkBuyerTradeRequestDataSource api) {
        this.api = api;
    }
}
