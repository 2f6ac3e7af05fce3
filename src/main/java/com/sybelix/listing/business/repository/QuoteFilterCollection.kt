package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the quote filter flow completes, mapping each emission for collector.
 */
internal suspend fun ListingRepository.collectQuoteFilterData(
    token: String,
    businessId: String,
    searchValue: String,
    filterByStatus: String,
    collector: FlowCollector<Any?>,
) {
    api
        .getQuoteFilterData(token, businessId, searchValue, filterByStatus)
        .collect(QuoteFilterDataFlowMapper(collector))
}
