package com.sybelix.trading.business.data.network.allSellOffer

import kotlinx.coroutines.flow.FlowCollector

/** Loads the activity sell offers and forwards every emission to this collector. */
internal suspend fun FlowCollector<DataState<SellOfferList>>.collectActivitySellOfferList(
    impl: AllSellOfferNetworkDataSourceImpl,
    token: String,
    businessId: String?,
    commodityVariantname: String?,
    commodityName: String?,
    state: String?,
    market: String?,
    sort: Int?
) {
    // The filters are passed in parameter order, which matters because several are String? and can
    // be swapped without a type error. SellOfferPagingCollector forwards into this collector.
    impl.dataSource.getActivitySellOfferList(
        token,
        businessId,
        commodityVariantname,
        commodityName,
        state,
        market,
        sort
    ).collect(SellOfferPagingCollector(this, impl))
}
