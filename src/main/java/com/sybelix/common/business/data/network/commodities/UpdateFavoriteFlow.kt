/*
 * Sends idList to updateFavorite with the token and collects the resulting flow into a
 * FilteringFlowCollector wrapping this receiver, with argument 1.
 */
package com.sybelix.common.business.data.network.commodities

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.updateFavoriteFlow(
    owner: CommoditiesNetworkDataSourceImpl,
    token: String,
    idList: ArrayList<String>
) {
    owner.commonRetrofitService.updateFavorite(token, idList)
        .collect(FilteringFlowCollector(this, 1))
}
