/*
 * Streams a paginated list of received quotes from the sent-quote data source into the caller's
 * collector. Every upstream value passes through a FilteringFlowCollector built with the fixed
 * argument 23. All search, price, catalog, status and sort inputs are fixed at construction.
 */
package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.listing.business.data.network.sentquote.SentQuoteDataSource
import kotlinx.coroutines.flow.FlowCollector

internal class ReceivedQuotePaginationFlow(
    private val api: SentQuoteDataSource,
    private val token: String,
    private val businessId: String,
    private val searchValue: String,
    private val lowestPrice: Double?,
    private val highestPrice: Double?,
    private val catalogId: String,
    private val filterByStatus: String,
    private val sortBy: String
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // The arguments are positional: the prices come first and the token third, unlike the
        // constructor's order.
        api.receivedQuotePagination(
            lowestPrice,
            highestPrice,
            token,
            businessId,
            searchValue,
            catalogId,
            filterByStatus,
            sortBy
        ).collect(FilteringFlowCollector(collector, 23))
    }
}
