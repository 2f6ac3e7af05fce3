package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes all filters through unchanged in the same order; sort stays an Int and isActive a String,
 * as the data source expects.
 */
internal suspend fun FlowCollector<Any?>.getMarketTorneToListCollect(
    networkSource: TradingNetworkDataSource,
    token: String, commodityId: String, commodityVariantname: String, state: String, district: String, market: String, sort: Int, isActive: String, businessId: String
) {
    // The data source emits paged buy bids (a Pager flow), not a Resource, so the pages pass
    // through as the market sell offer list's do.
    networkSource.getMarketTorneToList(token, commodityId, commodityVariantname, state, district, market, sort, isActive, businessId)
        .collect(FlowResultMapper(this, 0))
}
