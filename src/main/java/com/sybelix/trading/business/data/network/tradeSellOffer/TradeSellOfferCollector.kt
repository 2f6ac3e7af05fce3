/*
 * Fetches sell offers for one business, commodity, variant and measurement unit from the trading
 * Retrofit service. Each response goes into a TradeSellOfferPagingMapper, which emits paging data
 * to the caller's collector.
 */
package com.sybelix.trading.business.data.network.tradeSellOffer

import androidx.paging.PagingData
import com.sybelix.trading.business.domain.model.chooseOffer.ChooseOfferDomain
import com.sybelix.trading.datasource.network.TradingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * networkDataSource must hold a TradingRetrofitServiceImpl, or the cast throws before the request
 * is made.
 */
internal suspend fun TradeSellOfferNetworkSource.createTradeSellOffer(
    collector: FlowCollector<PagingData<ChooseOfferDomain>>,
    token: String,
    pageNumber: Number,
    businessId: String,
    commodityId: String,
    commodityVariantId: String,
    measurementUnit: String,
) {
    (networkDataSource as TradingRetrofitServiceImpl).
        getTradeSellOffer(
            token,
            businessId,
            commodityId,
            commodityVariantId,
            measurementUnit
        ).collect(TradeSellOfferPagingMapper(collector,this))
}
