package com.sybelix.trading.business.repository.selloffer;

import com.sybelix.trading.business.data.network.tradeSellOffer.TradeSellOfferDataSource;

import kotlinx.coroutines.flow.SafeFlow;

public final class TradeSellOfferRepository {
    public final TradeSellOfferDataSource api;

    /**
     * Here page comes right after token, which is a different position from
     * AllSellOfferRepository, so positional callers must follow this order.
     */
    public final SafeFlow getTradeSellOffer(String token, Integer page, String type, String sortBy, String order, String search) {
        TradeSellOfferRepository$getTradeSellOffer$2 block = new TradeSellOfferRepository$getTradeSellOffer$2(this, token,
                page, type, sortBy, order, search, null);
        return new SafeFlow(block);
    }

    public TradeSellOfferRepository(TradeSellOfferDataSource api) {
        this.api = api;
    }
}
