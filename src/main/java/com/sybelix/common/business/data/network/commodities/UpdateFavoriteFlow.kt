package com.sybelix.common.business.data.network.commodities

import com.sybelix.common.business.data.network.commodities.CommoditiesNetworkDataSourceImpl as CommoditiesNetworkDataSource
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends the whole id list in one call. Tag 1 tells it apart from the delete call, which passes 0.
 */
internal suspend fun FlowCollector<ViewState>.updateFavoriteFlow(
    owner: CommoditiesNetworkDataSource,
    token: String,
    idList: ArrayList<String>
) {
    owner.commonRetrofitService.updateFavorite(token, idList)
        .collect(FilteringFlowCollector(this, 1))
}
