package com.sybelix.trading.business.repository.tradeRequest;

import com.sybelix.trading.business.data.cache.DataCache;
import com.sybelix.trading.business.data.network.tradeRequestOffer.TradeRequestOfferDataSource;
import com.sybelix.trading.business.domain.model.tradeRequestSell.CreateTradeRequestSeller;

import kotlinx.coroutines.flow.SafeFlow;

public final class CreateSellerTradeRequestRepository {
    public final TradeRequestOfferDataSource api;

    /**
     * Nothing runs until collection, and each collection runs the block again with the same
     * createTradeRequestSeller.
     */
    public final SafeFlow createSellerTradeRequest(String access, CreateTradeRequestSeller createTradeRequestSeller) {
        CreateSellerTradeRequestRepository$createSellerTradeRequest$2 block = new CreateSellerTradeRequestRepository$createSellerTradeRequest$2(this,
                access, createTradeRequestSeller, null);
        return new SafeFlow(block);
    }

    public CreateSellerTradeRequestRepository(DataCache dataCache,
            TradeRequestOfferDataSource api) {
        this.api = api;
    }
}
