package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.ListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the quote filter flow completes, mapping each emission for collector. Throws
 * ClassCastException unless api is ListingNetworkDataSourceImpl.
 */
internal suspend fun ListingRepository.collectQuoteFilterData(
    token: String,
    businessId: String,
    searchValue: String,
    filterByStatus: String,
    collector: FlowCollector<Any?>,
) {
    (api as ListingNetworkDataSourceImpl)
        .getQuoteFilterData(token, businessId, searchValue, filterByStatus)
        .collect(QuoteFilterDataFlowMapper(collector))
}
