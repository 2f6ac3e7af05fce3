package com.sybelix.trading.business.repository.selloffer;

import com.sybelix.trading.business.data.network.TradingNetworkDataSource;

import kotlinx.coroutines.flow.SafeFlow;

public final class TradingSellOfferListRepository {
    public final TradingNetworkDataSource api;

    public final SafeFlow getMarketSellOfferList(String access, String commodity, String state, String district, String market,
            int serviceCharges, String commodityClass) {
        // Empty strings fill two fixed slots, one after district and one after serviceCharges, and
        // callers of this method cannot set them.
        TradingSellOfferListRepository$getMarketSellOfferList$2 block = new TradingSellOfferListRepository$getMarketSellOfferList$2(this,
                access, commodity, state, district, "", market, serviceCharges, "", commodityClass, null);
        return new SafeFlow(block);
    }

    public TradingSellOfferListRepository(TradingNetworkDataSource api) {
        this.api = api;
    }
}
