package com.sybelix.trading.business.data.network.selloffer.cancelselloffer;

import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Its only dependency is the network marker that the cancel block reads.
 */
public final class TradingNetworkCancelSellOfferDataSourceImpl implements TradingNetworkCancelSellOfferDataSource {
    
    public final NetworkMarker dataSource;
    
    public TradingNetworkCancelSellOfferDataSourceImpl(NetworkMarker dataSource) {
        super();
        this.dataSource = dataSource;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final Flow cancelSellOffer(@org.jetbrains.annotations.NotNull()
    java.lang.String token, @org.jetbrains.annotations.NotNull()
    java.lang.String _id, @org.jetbrains.annotations.NotNull()
    java.lang.String cancellationReason) {
        // The identifier and the cancellation reason are captured unchanged. Neither is checked
        // for being empty here.
        // The collector and the continuation are supplied once the flow starts.
        return FlowKt.flow((collector, continuation) -> CancelSellOfferFlowKt.cancelSellOfferFlow(
                (FlowCollector) collector, dataSource, token, _id, cancellationReason, continuation));
    }
}
