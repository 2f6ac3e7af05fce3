/*
 * Returns the market list as a cold flow of domain pages. Each collection calls a shared helper
 * with the collector, the network source and the filters. A fixed extra argument is inserted after
 * the bid amount start. The local source given to the constructor is not kept.
 */
package com.sybelix.trading.business.repository;

import com.sybelix.trading.business.data.cache.DataCache;
import androidx.paging.PagingData;

import com.sybelix.trading.business.data.network.TradingNetworkDataSource;
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class MarketTorneToListRepository {

    public final TradingNetworkDataSource networkSource;

    public MarketTorneToListRepository(DataCache localSource, TradingNetworkDataSource networkSource) {
        this.networkSource = networkSource;
    }

    /**
     * The filters are passed by position and most are Strings, so reordering them on either side
     * still compiles but changes the query. bidAmountStart is a primitive int, so a value is
     * always required.
     */
    public final Flow<PagingData<TorneToListData>> getMarketTorneToList(
            String token,
            String buyerId,
            String commodityAttributeId,
            String commodityId,
            String packagingId,
            String location,
            int bidAmountStart,
            String status
    ){
        return FlowKt.flow((collector, continuation) -> TradingTorneToListRepositoryGetMarketTorneToListKt.getMarketTorneToListCollect(
                (FlowCollector) collector, networkSource, token, buyerId, commodityAttributeId, commodityId,
                packagingId, location, bidAmountStart, "",
                status, continuation));
    }

}
