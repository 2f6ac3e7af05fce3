/*
 * Collects getExpectFavorite's flow for the token through ExpectFavoriteFlowCollector, so this
 * receiver gets each state with successes mapped by variantSource.
 */
package com.sybelix.common.business.data.network.commodities

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.getExpectFavoriteFlow(
    owner: CommoditiesNetworkDataSourceImpl,
    token: String
) {
    owner.commonRetrofitService.getExpectFavorite(token)
        .collect(ExpectFavoriteFlowCollector(this, owner))
}
