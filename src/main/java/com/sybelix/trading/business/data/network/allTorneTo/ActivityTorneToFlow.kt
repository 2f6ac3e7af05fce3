package com.sybelix.trading.business.data.network.allTorneTo

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/** Loads the activity buy bids and forwards every emission to this collector. */
internal suspend fun FlowCollector<Any?>.collectActivityTorneToList(
    impl: AllTorneToNetworkDataSourceImpl,
    token: String,
    businessId: String?,
    commodityVariantname: String?,
    commodityName: String?,
    state: String?,
    market: String?,
    sort: Int?
) {
    // The six filters are passed in the same order as the parameters, and the order matters
    // because several share the type String?. TorneToPagingCollector gets this collector and impl,
    // so its emissions reach the caller's flow.
    (impl.dataSource as TradingRetrofitServiceImpl).getActivityTorneToList(
        token,
        businessId!!,
        commodityVariantname!!,
        commodityName!!,
        state,
        market,
        sort
    ).collect(TorneToPagingCollector(this, impl))
}
