package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.data.network.TradingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits each buy-bid response; the success payload is typed as SellBidListResponse, not
 * TorneToListResponse.
 */
internal suspend fun FlowCollector<Any?>.getTorneToListCollect(
    networkSource: TradingNetworkDataSource, token: String,
    commodityVariantId: String
) {
    val source = (networkSource as TradingNetworkDataSourceImpl)
    source.getTorneToList(token, commodityVariantId).collect { response ->
        emit(response.mapSuccess<Any?, SellBidListResponse> { it!! })
    }
}
