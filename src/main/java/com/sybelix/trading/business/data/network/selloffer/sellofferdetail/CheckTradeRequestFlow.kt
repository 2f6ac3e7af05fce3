/*
 * Runs the trade-request check on the network data source and passes its Resource stream through
 * SellOfferDetailResultCollector to the receiver collector, leaving payloads unmapped.
 */
package com.sybelix.trading.business.data.network.selloffer.sellofferdetail

import app.result2.Resource
import com.sybelix.trading.datasource.network.NetworkMarker
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<Resource<T>>.checkTradeRequestFlow(
    dataSource: NetworkMarker,
    token: String,
    id: String,
    businessId: String,
) {
    // Any NetworkMarker other than TradingRetrofitServiceImpl makes this cast throw.
    val resourceFlow =
        (dataSource as TradingRetrofitServiceImpl)
            .checkTradeRequest(
                token,
                id,
                businessId,
            )
    resourceFlow.collect(
        SellOfferDetailResultCollector(this as FlowCollector<Resource<Any?>>),
    )
}
