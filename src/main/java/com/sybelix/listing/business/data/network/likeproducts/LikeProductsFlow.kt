package com.sybelix.listing.business.data.network.likeproducts

import kotlinx.coroutines.flow.FlowCollector
import likes.LikeProductsResponse
import state.Resource

// Requests the liked products and forwards every mapped state to the collector.
suspend fun LikeProductsNetworkDataSourceImpl.collectLikedProducts(
    collector: FlowCollector<Resource<LikeProductsResponse>>,
    token: String,
    catalogId: String,
    businessId: String,
    count: String,
) {
    // Each state the network flow yields is mapped and pushed to the caller's collector in order;
    // this returns only when that flow completes.
    networkCallback.getLikeProducts(
        token,
        catalogId,
        businessId,
        count,
    ).collect(LikeProductsCollector(collector, this))
}
