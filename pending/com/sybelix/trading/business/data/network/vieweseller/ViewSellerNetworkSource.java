package com.sybelix.trading.business.data.network.vieweseller;

import app.mapper4.ModelMapper;

import com.sybelix.trading.datasource.network.NetworkMarker;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Seller network source; calls return cold flows.
 */
public final class ViewSellerNetworkSource implements ViewSellerDataSource{

    public final NetworkMarker networkDataSource;
    public final ModelMapper modelMapper;

    public ViewSellerNetworkSource(NetworkMarker networkDataSource, ModelMapper modelMapper) {
        this.networkDataSource = networkDataSource;
        this.modelMapper = modelMapper;
    }

    /**
     * The paging list request is deferred until the flow is collected.
     */
    public final Flow getTradeSellPagingList(
            String token,
            String userInfoId
    ) {
        ViewTradeSellerRequestImpl$getTradeSellPagingList$2 generatedCallBack = new ViewTradeSellerRequestImpl$getTradeSellPagingList$2(this,
                token, userInfoId, null);
        return FlowKt.flow(generatedCallBack);
    }

}
