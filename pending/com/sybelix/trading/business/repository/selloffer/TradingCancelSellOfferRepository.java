package com.sybelix.trading.business.repository.selloffer;

import com.sybelix.trading.business.data.network.selloffer.cancelselloffer.TradingNetworkCancelSellOfferDataSource;

import kotlinx.coroutines.flow.SafeFlow;

public final class TradingCancelSellOfferRepository {
    public final TradingNetworkCancelSellOfferDataSource api;

    /**
     * Nothing runs until the flow is collected. Collecting the flow twice runs the block twice
     * with the same sellOfferId and reason.
     */
    public final SafeFlow cancelSellOffer(String access, String sellOfferId, String reason) {
        TradingCancelSellOfferRepository$cancelSellOffer$2 block = new TradingCancelSellOfferRepository$cancelSellOffer$2(this,
                access, sellOfferId, reason, null);
        return new SafeFlow(block);
    }

    public TradingCancelSellOfferRepository(TradingNetworkCancelSellOfferDataSource api) {
        this.api = api;
    }
}
