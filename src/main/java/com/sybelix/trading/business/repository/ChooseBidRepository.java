/*
 * Provides the bid choice list as a cold flow of paging data. Each collection calls a shared
 * helper with the collector, the network source and the caller's arguments. The cache argument is
 * accepted by the constructor but is not kept.
 */
package com.sybelix.trading.business.repository;

import com.sybelix.trading.business.data.cache.DataCache;
import androidx.paging.PagingData;

import com.sybelix.trading.business.data.network.chooseBid.ChooseBidNetworkDataSource;
import com.sybelix.trading.business.domain.model.chooseBid.ChooseTorneToList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class ChooseBidRepository {
    public final ChooseBidNetworkDataSource networkSource;

    public ChooseBidRepository(DataCache dataCache, ChooseBidNetworkDataSource networkDataSource) {
        this.networkSource = networkDataSource;
    }

    public final Flow<PagingData<ChooseTorneToList>> chooseBid(
            String token,
            String buyerId,
            String sellerId,
            String createdAt,
            String note
    ){
        // The helper always receives 1 right after the token, so every collection uses that fixed
        // value there. The remaining four strings follow in the caller's order.
        return FlowKt.flow((collector, continuation) -> ChooseBidRepositoryChooseBidKt.emitChooseBid(
                (FlowCollector) collector, networkSource, token, 1, buyerId, sellerId, createdAt, note,
                continuation));
    }

}
