package com.sybelix.common.business.data.network.commodities

import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl as CommoditiesNetworkDataSource
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Success payloads become business entities in FavoriteListFlowCollector, and other states are
 * forwarded unchanged.
 */
internal suspend fun FlowCollector<ViewState>.getFavoriteCommoditiesFlow(
    owner: CommoditiesNetworkDataSource,
    token: String
) {
    owner.commonRetrofitService.getFavoriteCommodities(token)
        .collect(FavoriteListFlowCollector(this, owner))
}
