package com.sybelix.trading.business.repository

import com.sybelix.trading.business.data.network.TradingNetworkDataSource
import com.sybelix.trading.business.data.network.TradingNetworkDataSourceImpl
import com.sybelix.trading.business.domain.model.torneToList.TorneToListData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits each buy-bid response; the success payload is the list of buy bids the data source
 * has already mapped.
 */
internal suspend fun FlowCollector<Any?>.getTorneToListCollect(
    networkSource: TradingNetworkDataSource, token: String,
    commodityVariantId: String
) {
    val source = (networkSource as TradingNetworkDataSourceImpl)
    source.getTorneToList(token, commodityVariantId).collect { response ->
        emit(response.mapSuccess<Any?, List<TorneToListData>> { it!! })
    }
}
