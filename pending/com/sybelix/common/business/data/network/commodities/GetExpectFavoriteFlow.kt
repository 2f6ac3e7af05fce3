package com.sybelix.common.business.data.network.commodities

import kotlinx.coroutines.flow.FlowCollector

/**
 * The response is mapped into list models by ExpectFavoriteFlowCollector before it reaches this
 * collector.
 */
internal suspend fun FlowCollector<Any?>.getExpectFavoriteFlow(
    owner: CommoditiesNetworkDataSource,
    token: String
) {
    owner.commonRetrofitService.getProfile(token)
        .collect(ExpectFavoriteFlowCollector(this, owner))
}
