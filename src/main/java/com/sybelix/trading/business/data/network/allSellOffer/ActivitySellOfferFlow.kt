package com.sybelix.trading.business.data.network.allSellOffer

import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/** Loads the activity sell offers and forwards every emission to this collector. */
internal suspend fun FlowCollector<Any?>.collectActivitySellOfferList(
    impl: AllSellOfferNetworkDataSourceImpl,
    token: String,
    businessId: String,
    commodityVariantname: String,
    commodityName: String,
    state: String,
    market: String,
    sort: Int?
) {
    // The filters are passed in parameter order, which matters because several are String? and can
    // be swapped without a type error. SellOfferPagingCollector forwards into this collector.
    (impl.dataSource as TradingRetrofitServiceImpl).getActivitySellOfferList(
        token,
        businessId,
        commodityVariantname,
        commodityName,
        state,
        market,
        sort
    ).collect(SellOfferPagingCollector(this, impl))
}
