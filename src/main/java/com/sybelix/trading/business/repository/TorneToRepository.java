/*
 * Offers creating, modifying and cancelling an entry as cold flows. When collected, each flow
 * hands the collector, the network source, the token and that method's own arguments to a helper
 * dedicated to the operation. Nothing is sent before collection, and collecting the same flow
 * again runs its helper again.
 */
package com.sybelix.trading.business.repository;

import com.sybelix.trading.datasource.network.models.torneto.ModifyBuyBidRequest;

import com.sybelix.trading.business.data.network.torneto.TorneToNetworkDataSource;
import com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class TorneToRepository {
    public final TorneToNetworkDataSource networkSource;

    public TorneToRepository(TorneToNetworkDataSource networkSource) {
        this.networkSource = networkSource;
    }

    public final Flow createTorneTo(
            String token,
            TorneToNetworkRequest request
    ){
        return FlowKt.flow((collector, continuation) -> TorneToRepositoryCreateTorneToKt.emitCreateTorneTo(
                (FlowCollector) collector, networkSource, token, request, continuation));
    }

    public final Flow modifyTorneTo(
            String token,
            ModifyBuyBidRequest request
    ){
        return FlowKt.flow((collector, continuation) -> TorneToRepositoryModifyTorneToKt.emitModifyTorneTo(
                (FlowCollector) collector, networkSource, token, request, continuation));
    }

    /**
     * Cancelling passes the user id before the entry id. Both are Strings, so swapping them still
     * compiles but sends the wrong values.
     */
    public final Flow cancelTorneTo(
            String token,
            String userId,
            String torneToId
    ){
        return FlowKt.flow((collector, continuation) -> TorneToRepositoryCancelTorneToKt.emitCancelTorneTo(
                (FlowCollector) collector, networkSource, token, userId, torneToId,
                continuation));
    }

}
