/*
 * Collects getFavoriteCommodities's flow for the token through FavoriteListFlowCollector, so
 * successes reach this receiver mapped by updateSource.mapBusinessEntities.
 */
package com.sybelix.common.business.data.network.commodities

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.getFavoriteCommoditiesFlow(
    owner: CommoditiesNetworkDataSourceImpl,
    token: String
) {
    owner.commonRetrofitService.getFavoriteCommodities(token)
        .collect(FavoriteListFlowCollector(this, owner))
}
