package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.ListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the marketplace filter flow completes; each emission is mapped before reaching
 * collector. Throws ClassCastException unless api is ListingNetworkDataSourceImpl.
 */
internal suspend fun ListingRepository.collectMarketplaceFilterData(
    token: String,
    catalogId: String,
    location: String,
    productName: String,
    collector: FlowCollector<Any?>,
) {
    (api as ListingNetworkDataSourceImpl)
        .getMarketplaceFilterData(token, catalogId, location, productName)
        .collect(MarketplaceFilterResultMapper(collector))
}
