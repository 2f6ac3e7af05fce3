/*
 * Fetches quote filter data for a business, search value and status filter with the stored token,
 * and routes every upstream item through a QuoteFilterCollector that writes to the caller's
 * collector.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

class GetQuoteFilterDataFlow(
    private val source: ListingNetworkDataSourceImpl,
    private val token: String,
    private val businessId: String,
    private val searchValue: String,
    private val filterByStatus: String
) {

    /**
     * Each invoke asks the api for a new flow built from the same stored parameters.
     */
    suspend operator fun invoke(emit: FlowCollector<Resource<*>>): Unit = (source.api as ListingRetrofitServiceImpl).getQuoteFilterData(
        token,
        businessId,
        searchValue, filterByStatus
    ).collect(QuoteFilterCollector(emit, source))
}
