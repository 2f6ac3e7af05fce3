/*
 * Fetches marketplace filter data for a catalog, location and product name with the stored token,
 * and routes every upstream item through a MarketplaceFilterCollector that writes to the caller's
 * collector.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import kotlinx.coroutines.flow.FlowCollector
import state.Resource

class GetMarketplaceFilterDataFlow(
    private val source: ListingNetworkDataSourceImpl,
    private val token: String,
    private val catalogId: String,
    private val location: String,
    private val productName: String
) {

    /**
     * Each invoke asks the api for a new flow built from the same stored parameters.
     */
    suspend operator fun invoke(emit: FlowCollector<Resource<*>>): Unit = (source.api as ListingRetrofitServiceImpl).getMarketplaceFilterData(
        token,
        catalogId,
        location,
        productName
    ).collect(MarketplaceFilterCollector(emit, source))
}
