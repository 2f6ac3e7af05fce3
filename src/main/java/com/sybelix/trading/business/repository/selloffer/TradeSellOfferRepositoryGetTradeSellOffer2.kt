/*
 * Sends a page number with business, commodity, variant and measurement unit ids to the api. It
 * collects the returned trade sell offer flow into the caller's collector through a
 * FlowResultMapper given 13.
 */
package com.sybelix.trading.business.repository.selloffer

import com.sybelix.trading.business.repository.FlowResultMapper
import kotlinx.coroutines.flow.FlowCollector

internal class TradeSellOfferRepositoryGetTradeSellOffer2(
    private val outer: TradeSellOfferRepository,
    private val token: String,
    private val pageNumber: Number,
    private val businessId: String,
    private val commodityId: String,
    private val commodityVariantId: String,
    private val measurementUnit: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // createTradeSellOffer is the call that serves this page request.
        val tradeSellOffers = outer.api.createTradeSellOffer(
                token,
                pageNumber,
                businessId,
                commodityId,
                commodityVariantId,
                measurementUnit
            )
        // pageNumber is typed Number and is handed to the api as received. Collection suspends
        // until that flow completes.
        tradeSellOffers.collect(
            FlowResultMapper(collector, 13)
        )
    }
}
