/*
 * Runs the cancel-sell-offer call on the network data source and forwards every Resource it
 * yields, through CancelSellOfferResultCollector, to the collector this extension is called on.
 */
package com.sybelix.trading.business.data.network.selloffer.cancelselloffer

import app.result2.Resource
import com.sybelix.trading.datasource.network.NetworkMarker
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<Resource<T>>.cancelSellOfferFlow(
    dataSource: NetworkMarker,
    authToken: String,
    tradeLeadId: String,
    businessId: String,
) {
    // dataSource must be a TradingRetrofitServiceImpl, or this cast throws ClassCastException.
    val resourceFlow =
        (dataSource as TradingRetrofitServiceImpl)
            .cancelSellOffer(
                authToken,
                tradeLeadId,
                businessId,
            )
    resourceFlow.collect(
        CancelSellOfferResultCollector(this as FlowCollector<Resource<Any?>>),
    )
}
