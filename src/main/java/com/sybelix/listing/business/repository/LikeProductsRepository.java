/*
 * Builds a cold flow of liked products for one business, user and page.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.likeproducts.LikeProductsNetworkDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class LikeProductsRepository {
    public final LikeProductsNetworkDataSource api;

    public LikeProductsRepository(LikeProductsNetworkDataSource likeProductsNetworkDataSource) {
        this.api = likeProductsNetworkDataSource;
    }

    public final Flow getLikeProducts(String token, String businessId, String userId, String page) {
        // On collection, the lambda's collector and continuation are handed, with the api and all
        // four arguments, to getLikeProductsFlowBlock, which decides what is emitted into that
        // collector.
        return FlowKt.flow((c, k) -> LikeProductsFlowBlockKt.getLikeProductsFlowBlock((kotlinx.coroutines.flow.FlowCollector) c, api, token, businessId, userId, page, k));
    }
}
