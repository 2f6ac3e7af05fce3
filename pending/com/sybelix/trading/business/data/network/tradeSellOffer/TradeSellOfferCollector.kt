package com.sybelix.trading.business.data.network.tradeSellOffer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches sell offers and hands each response to the paging mapper, which writes to the given
 * collector.
 */
internal suspend fun TradeSellOfferNetworkDataSourceImpl.createTradeSellOffer(
    collector: FlowCollector<DataState<TradeSellOfferListResult>?>,
    token: String,
    pageNumber: Number,
    businessId: String,
    commodityId: String,
    commodityVariantId: String,
    measurementUnit: String,
) {
    // pageNumber is not passed to the request.
    networkDataSource.
        getTradeSellOffer(
            token,
            businessId,
            commodityId,
            commodityVariantId,
            measurementUnit
        ).collect(TradeSellOfferPagingMapper(collector,this))
}
