/*
 * Fetches the activity sell offer list for one business through the api, filtered by commodity,
 * variant, state and market. It then collects the returned flow into the caller's collector
 * through a FlowResultMapper given 12.
 */
package com.sybelix.trading.business.repository.selloffer

import com.sybelix.trading.business.repository.FlowResultMapper
import kotlinx.coroutines.flow.FlowCollector

internal class AllSellOfferRepositoryGetActivitySellOfferList2(
    private val outer: AllSellOfferRepository,
    private val token: String,
    private val businessId: String,
    private val commodityVariantname: String,
    private val commodityName: String,
    private val state: String,
    private val market: String,
    private val sort: Int?,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val sellOffers = outer.api.getActivitySellOfferList(
                token, businessId, commodityVariantname,
                commodityName, state, market, sort
            )
        // collect suspends until the api flow completes, so invoke returns only after every item
        // has gone through the mapper; sort may be null and is passed as received.
        sellOffers.collect(
            FlowResultMapper(collector, 12)
        )
    }
}
