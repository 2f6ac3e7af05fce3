/*
 * Supplies the trade sell offer call as a cold flow. Once collected, the flow hands this source,
 * the collector and all six arguments, in order, to a shared helper. The network source and the
 * mapper are kept as public fields so the helper can reach them through the instance.
 */
package com.sybelix.trading.business.data.network.tradeSellOffer;

import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import app.mapper4.ModelMapper;

public final class TradeSellOfferNetworkSource implements TradeSellOfferDataSource{

    public final NetworkMarker networkDataSource;

    public final ModelMapper requestClient;

    public TradeSellOfferNetworkSource(NetworkMarker networkDataSource, ModelMapper requestClient) {
        this.networkDataSource = networkDataSource;
        this.requestClient = requestClient;
    }

    /**
     * The arguments are passed by position, and the interface gives the same positions different
     * names, so keep the order identical on both sides.
     */
    public final Flow createTradeSellOffer(
            String token,
            Number price,
            String quantity, String commodityId,
            String variantId, String sellOfferId
    ) {
        // The collector and the continuation are supplied once the flow starts.
        return FlowKt.flow((collector, continuation) -> TradeSellOfferCollectorKt.createTradeSellOffer(this,
                (FlowCollector) collector, token, price, quantity, commodityId,
                variantId, sellOfferId, continuation));
    }

}
