package com.sybelix.trading.business.repository.selloffer;

import com.sybelix.trading.business.data.network.allSellOffer.AllSellOfferNetworkDataSource;

import kotlinx.coroutines.flow.SafeFlow;

public final class AllSellOfferRepository {
    public final AllSellOfferNetworkDataSource api;

    /**
     * Arguments reach the block in this order, so type and type2 must not be swapped. The boxed
     * page may be null.
     */
    public final SafeFlow getActivitySellOfferList(String token, String type, String sortBy, String order, String search,
            String type2, Integer page) {
        AllSellOfferRepository$getActivitySellOfferList$2 block = new AllSellOfferRepository$getActivitySellOfferList$2(this,
                token, type, sortBy, order, search, type2, page, null);
        return new SafeFlow(block);
    }

    public AllSellOfferRepository(AllSellOfferNetworkDataSource api) {
        this.api = api;
    }
}
