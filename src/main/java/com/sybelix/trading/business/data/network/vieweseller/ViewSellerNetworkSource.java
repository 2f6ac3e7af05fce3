/*
 * Provides the seller paging list as a cold flow. Each collection passes this source, the token,
 * the id and the collector to a shared paging helper, which can reach the stored network source
 * and mapper through the instance.
 */
package com.sybelix.trading.business.data.network.vieweseller;

import app.mapper4.ModelMapper;

import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class ViewSellerNetworkSource implements ViewSellerDataSource{

    public final NetworkMarker networkDataSource;
    public final ModelMapper modelMapper;

    public ViewSellerNetworkSource(NetworkMarker networkDataSource, ModelMapper modelMapper) {
        this.networkDataSource = networkDataSource;
        this.modelMapper = modelMapper;
    }

    public final Flow getTradeSellPagingList(
            String token,
            String userInfoId
    ) {
        // This helper takes the collector after the token and id, not first.
        return FlowKt.flow((collector, continuation) -> TradeSellPagingFlowKt.collectTradeSellPages(this,
                token, userInfoId, (FlowCollector) collector, continuation));
    }

}
