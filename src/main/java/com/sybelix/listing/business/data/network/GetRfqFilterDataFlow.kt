/*
 * Fetches RFQ filter data for a business, search value and status filter with the stored token,
 * and routes every upstream item through an RfqFilterCollector that writes to the caller's
 * collector.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.getRfqFilterData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

class GetRfqFilterDataFlow(
    private val source: ListingNetworkDataSourceImpl,
    private val token: String,
    private val businessId: String,
    private val searchValue: String,
    private val filterByStatus: String
) {

    /**
     * The cast to Flow<Resource<*>> is unchecked, so element types are not verified here and a
     * mismatch would surface only when an item is used.
     */
    suspend operator fun invoke(emit: FlowCollector<Resource<*>>): Unit = (source.api as ListingRetrofitServiceImpl).getRfqFilterData(
        token,
        businessId,
        searchValue, filterByStatus
    ).let { @Suppress("UNCHECKED_CAST") (it as Flow<Resource<*>>) }.collect(RfqFilterCollector(emit, source))
}
