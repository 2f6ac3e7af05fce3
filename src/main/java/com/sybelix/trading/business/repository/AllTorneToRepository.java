/*
 * Exposes the activity list as a cold flow of domain pages. Each collection runs a shared helper
 * with the collector, the network source, the token and the six filters, in order. Nothing is
 * requested until the flow is collected, and collecting it again repeats the work.
 */
package com.sybelix.trading.business.repository;

import androidx.paging.PagingData;

import com.sybelix.trading.business.data.network.allTorneTo.AllTorneToNetworkDataSource;
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class AllTorneToRepository {

    public final AllTorneToNetworkDataSource networkSource;

    public AllTorneToRepository(AllTorneToNetworkDataSource networkSource) {
        this.networkSource = networkSource;
    }

    /**
     * Most filters are Strings passed by position. Swapping two of them on either side still
     * compiles but silently changes which filter gets which value. The status is a boxed Integer,
     * so callers can pass null.
     */
    public final Flow<PagingData<TorneToListData>> getActivityTorneToList(
            String token,
            String buyerId,
            String commodityId,
            String variantId,
            String packagingId,
            String location,
            Integer status
    ){
        // The collector and the continuation are supplied once the flow starts.
        return FlowKt.flow((collector, continuation) -> AllTorneToRepositoryGetActivityTorneToListKt.emitActivityTorneToList(
                (FlowCollector) collector, networkSource, token, buyerId, commodityId, variantId,
                packagingId, location, status, continuation));
    }

}
