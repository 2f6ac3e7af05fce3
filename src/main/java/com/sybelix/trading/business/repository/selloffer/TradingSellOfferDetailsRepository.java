/*
 * Wraps a sell-offer detail lookup in a cold flow. Its body is a helper built from this
 * repository, the access value and the offer id.
 */
package com.sybelix.trading.business.repository.selloffer;

import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.TradingNetworkSellOfferDetailDataSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class TradingSellOfferDetailsRepository {
    public final TradingNetworkSellOfferDetailDataSource api;

    /**
     * The raw Flow type leaves the element type to the helper. The lookup runs once for each
     * collection of the returned flow, not when this method is called.
     */
    public final Flow getSellOfferDetails(String access, String id) {
        // The collector and the continuation are supplied once the flow starts.
        return FlowKt.flow((collector, continuation) -> new TradingSellOfferDetailsRepositoryGetSellOfferDetails2(this,
                access, id)
                .invoke((FlowCollector) collector, continuation));
    }

    public TradingSellOfferDetailsRepository(TradingNetworkSellOfferDetailDataSource api) {
        this.api = api;
    }
}
