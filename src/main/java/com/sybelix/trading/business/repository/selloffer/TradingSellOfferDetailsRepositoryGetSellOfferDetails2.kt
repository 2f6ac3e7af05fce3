/*
 * Requests the details of one trade lead with an auth token. It relays the resulting Resource flow
 * to the caller through SellOfferDetailsCollector, which rebuilds each Error, LoadingState or
 * Success.
 */
package com.sybelix.trading.business.repository.selloffer

import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.SellOfferDetailsNetworkDataSourceImpl
import app.result2.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class TradingSellOfferDetailsRepositoryGetSellOfferDetails2(
    private val outer: TradingSellOfferDetailsRepository,
    private val authToken: String,
    private val tradeLeadId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        // The cast throws ClassCastException unless the data source is
        // SellOfferDetailsNetworkDataSourceImpl.
        val details = (
                outer.api as SellOfferDetailsNetworkDataSourceImpl
                ).getOfferDetails(authToken, tradeLeadId)
        // collect suspends until the details flow completes, so invoke returns only after the last
        // Resource has reached the caller's collector.
        details.collect(
            SellOfferDetailsCollector(collector)
        )
    }
}
