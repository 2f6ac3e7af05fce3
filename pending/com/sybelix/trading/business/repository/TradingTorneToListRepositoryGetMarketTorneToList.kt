package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.data.network.TradingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes all filters through unchanged in the same order; sort stays an Int and isActive a String,
 * as the data source expects.
 */
internal suspend fun FlowCollector<Any?>.getMarketTorneToListCollect(
    networkSource: TradingNetworkDataSource,
    token: String, commodityId: String, commodityVariantname: String, state: String, district: String, market: String, sort: Int, isActive: String, businessId: String
) {
    val source = (networkSource as TradingNetworkDataSourceImpl)
    source.getMarketTorneToList(token, commodityId, commodityVariantname, state, district, market, sort, isActive, businessId).collect { response ->
        emit(response.mapSuccess<Any?, TorneToListResponse> {
            // A success carrying null throws NullPointerException here, so the whole flow fails
            // rather than emitting an empty list.
            it!!

        })
    }
}
