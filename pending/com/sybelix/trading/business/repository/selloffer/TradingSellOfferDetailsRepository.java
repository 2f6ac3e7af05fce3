package com.sybelix.trading.business.repository.selloffer;

import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.TradingNetworkSellOfferDetailDataSource;

import kotlinx.coroutines.flow.SafeFlow;

public final class TradingSellOfferDetailsRepository {
    public final TradingNetworkSellOfferDetailDataSource api;

    /**
     * Results are not kept in this class, so each collection runs the block again for the given
     * id.
     */
    public final SafeFlow getSellOfferDetails(String access, String id) {
        TradingSellOfferDetailsRepository$getSellOfferDetails$2 block = new TradingSellOfferDetailsRepository$getSellOfferDetails$2(this,
                access, id, null);
        return new SafeFlow(block);
    }

    public TradingSellOfferDetailsRepository(TradingNetworkSellOfferDetailDataSource api) {
        this.api = api;
    }
}
