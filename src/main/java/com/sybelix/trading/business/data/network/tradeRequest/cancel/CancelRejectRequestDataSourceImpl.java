/*
 * Returns the cancel/reject call as a flow. Once the flow is collected, it hands this instance,
 * the collector, the token and the request to a top-level function. The network handle and two
 * mappers sit in final fields for that function.
 */
package com.sybelix.trading.business.data.network.tradeRequest.cancel;

import app.media.MediaUtils;

import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class CancelRejectRequestDataSourceImpl implements CancelRejectRequestDataSource {
    
    public final NetworkMarker dataSource;
    
    public final MediaUtils requestMapper;
    
    public final MediaUtils responseMapper;
    
    /**
     * requestMapper and responseMapper share the type MediaUtils, so swapping the two constructor
     * arguments would compile unnoticed.
     */
    public CancelRejectRequestDataSourceImpl(NetworkMarker dataSource, MediaUtils requestMapper, MediaUtils responseMapper) {
        super();
        this.dataSource = dataSource;
        this.requestMapper = requestMapper;
        this.responseMapper = responseMapper;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final Flow cancelRejectTradeRequest(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    app.trade.cancel.CancelTradeRequest cancelRejectRequest) {
        // The instance comes before the collector here, which is the reverse of the collect
        // functions in the other data sources.
        return FlowKt.flow((collector, continuation) -> CancelRejectTradeRequestCollectorKt.cancelRejectTradeRequest(
                this, (FlowCollector) collector, token, cancelRejectRequest, continuation));
    }
}
