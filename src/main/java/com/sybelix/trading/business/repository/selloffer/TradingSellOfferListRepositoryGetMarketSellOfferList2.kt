/*
 * Queries market sell offers filtered by commodity, variant, state, district, market, activity
 * flag and business, with a sort value. It collects the result into the caller's collector through
 * a FlowResultMapper given 14.
 */
package com.sybelix.trading.business.repository.selloffer

import com.sybelix.trading.business.data.network.TradingNetworkDataSourceImpl
import com.sybelix.trading.business.repository.FlowResultMapper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Unlike the activity list call, sort here is a non-null Int, and isActive is passed as a String.
 */
internal class TradingSellOfferListRepositoryGetMarketSellOfferList2(
    private val outer: TradingSellOfferListRepository,
    private val token: String,
    private val commodityId: String,
    private val commodityVariantname: String,
    private val state: String,
    private val district: String,
    private val market: String,
    private val sort: Int,
    private val isActive: String,
    private val businessId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws ClassCastException when api is not TradingNetworkDataSourceImpl, so
        // nothing is emitted in that case.
        val sellOffers = (
                outer.api as TradingNetworkDataSourceImpl
                ).getMarketSellOfferList(
                token,
                commodityId,
                commodityVariantname,
                state,
                district,
                market,
                sort, isActive, businessId
            )
        sellOffers.collect(
            FlowResultMapper(collector, 14)
        )
    }
}
