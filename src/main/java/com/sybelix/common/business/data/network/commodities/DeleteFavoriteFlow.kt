/*
 * Calls the service's deleteFavorite with token and commodityId and collects the returned flow
 * into a FilteringFlowCollector wrapping this receiver, with argument 0.
 */
package com.sybelix.common.business.data.network.commodities

import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ViewState>.deleteFavoriteFlow(
    owner: CommoditiesNetworkDataSourceImpl,
    token: String,
    commodityId: String
) {
    owner.commonRetrofitService.deleteFavorite(token, commodityId)
        .collect(FilteringFlowCollector(this, 0))
}
