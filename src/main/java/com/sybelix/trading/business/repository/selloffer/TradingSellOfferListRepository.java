package com.sybelix.trading.business.repository.selloffer;

import androidx.paging.PagingData;

import com.sybelix.trading.business.data.network.TradingNetworkDataSource;
import com.sybelix.trading.business.domain.model.sellOfferList.SellOfferListData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class TradingSellOfferListRepository {
    public final TradingNetworkDataSource api;

    public final Flow<PagingData<SellOfferListData>> getMarketSellOfferList(String access, String commodity, String state, String district, String market,
            int serviceCharges, String commodityClass) {
        // Empty strings fill two fixed slots, one after district and one after serviceCharges, and
        // callers of this method cannot set them.
        // The collector and the continuation are supplied once the flow starts.
        return FlowKt.flow((collector, continuation) -> new TradingSellOfferListRepositoryGetMarketSellOfferList2(this,
                access, commodity, state, district, "", market, serviceCharges, "", commodityClass)
                .invoke((FlowCollector) collector, continuation));
    }

    public TradingSellOfferListRepository(TradingNetworkDataSource api) {
        this.api = api;
    }
}
