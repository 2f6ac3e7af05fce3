package com.sybelix.trading.business.repository;

import com.sybelix.trading.business.data.network.vieweseller.ViewSellerDataSource;

import kotlinx.coroutines.flow.SafeFlow;

public final class SellerListRepository {
    public final ViewSellerDataSource api;

    /**
     * Unlike the other repositories here, this takes no access token. The block runs again on
     * every collection.
     */
    public final SafeFlow getSellerPagingList(String commodityId, String stateId) {
        SellerListRepository$getSellerPagingList$2 block = new SellerListRepository$getSellerPagingList$2(this, commodityId, stateId, null);
        return new SafeFlow(block);
    }

    public SellerListRepository(ViewSellerDataSource api) {
        this.api = api;
    }
}
