/*
 * Works like the quote pagination but for received RFQs. The constructor captures the search,
 * price range, catalog, status and sort, and collectInto passes them to the RFQ data source.
 * Results are routed through a FilteringFlowCollector given 24.
 */
package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.listing.business.data.network.receivedrfq.ReceivedRfqDataSource
import kotlinx.coroutines.flow.FlowCollector

internal class ReceivedRfqListPaginationFlow(
    private val api: ReceivedRfqDataSource,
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
        // The positional order differs from the constructor: prices, token, business id, search,
        // catalog, status, then sort. A null price bound is passed through unchanged.
        api.getReceivedRfqListPagination(
            lowestPrice,
            highestPrice,
            token,
            businessId,
            searchValue,
            catalogId,
            filterByStatus,
            sortBy
        ).collect(FilteringFlowCollector(collector, 24))
    }
}
