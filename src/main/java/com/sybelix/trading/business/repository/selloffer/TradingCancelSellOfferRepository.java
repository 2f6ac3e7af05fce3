/*
 * Wraps a sell-offer cancellation in a cold flow. The flow's body is a helper built from this
 * repository and the access value, offer id and reason.
 */
package com.sybelix.trading.business.repository.selloffer;

import com.sybelix.trading.business.data.network.selloffer.cancelselloffer.TradingNetworkCancelSellOfferDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class TradingCancelSellOfferRepository {
    public final TradingNetworkCancelSellOfferDataSource api;

    /**
     * The returned Flow has no declared element type, so it emits whatever the helper emits.
     * Nothing is sent until the flow is collected, and each collection sends again.
     */
    public final Flow cancelSellOffer(String access, String sellOfferId, String reason) {
        // The collector and the continuation are supplied once the flow starts.
        return FlowKt.flow((collector, continuation) -> new TradingCancelSellOfferRepositoryCancelSellOffer2(this,
                access, sellOfferId, reason)
                .invoke((FlowCollector) collector, continuation));
    }

    public TradingCancelSellOfferRepository(TradingNetworkCancelSellOfferDataSource api) {
        this.api = api;
    }
}
