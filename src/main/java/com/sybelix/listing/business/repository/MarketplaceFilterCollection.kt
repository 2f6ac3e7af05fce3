package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the marketplace filter flow completes; each emission is mapped before reaching
 * collector.
 */
internal suspend fun ListingRepository.collectMarketplaceFilterData(
    token: String,
    catalogId: String,
    location: String,
    productName: String,
    collector: FlowCollector<Any?>,
) {
    api
        .getMarketplaceFilterData(token, catalogId, location, productName)
        .collect(MarketplaceFilterResultMapper(collector))
}
