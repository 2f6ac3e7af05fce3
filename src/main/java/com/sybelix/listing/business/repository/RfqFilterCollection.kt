package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the RFQ filter flow completes, mapping each emission for collector.
 */
internal suspend fun ListingRepository.collectRfqFilterData(
    token: String,
    businessId: String,
    searchValue: String,
    filterByStatus: String,
    collector: FlowCollector<Any?>,
) {
    api
        .getRfqFilterData(token, businessId, searchValue, filterByStatus)
        .collect(RfqFilterDataFlowMapper(collector))
}
