package com.sybelix.common.business.data.network.commodities

import kotlinx.coroutines.flow.FlowCollector

/**
 * Removes the favourite and re-emits its states through this collector. Tag 0 tells this call
 * apart from the update call, which passes 1.
 */
internal suspend fun FlowCollector<Any?>.deleteFavoriteFlow(
    owner: CommoditiesNetworkDataSource,
    token: String,
    commodityId: String
) {
    owner.commonRetrofitService.removeMember(token, commodityId)
        .collect(FavoriteResultCollector(this, 0))
}
