/*
 * Streams liked products from the network source into the calling collector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.likeproducts.LikeProductsNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.getLikeProductsFlowBlock(
    api: LikeProductsNetworkDataSource,
    token: String,
    catalogId: String,
    businessId: String,
    count: String
) {
    // Collect suspends until the source flow ends; each success reaches the caller as just the
    // response's inner list.
    api
        .getLikedProducts(
            token,
            catalogId,
            businessId,
            count
        )
        .collect(LikeProductsResultMapper(this))
}
