package com.sybelix.listing.business.data.network.businessesListing

import kotlinx.coroutines.flow.FlowCollector
import state.Resource

/**
 * Forwards each listing event unchanged; the data source it receives is held but not read by this
 * collector.
 */
class GetBusinessesListingCollector(
    private val downstream: FlowCollector<Resource<*>>,
    private val repository: BusinessListingNetworkDataSourceImpl
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        mapBusinessesListingResult(value)
    }

    private suspend fun mapBusinessesListingResult(value: Resource<*>) {
        downstream.emit(value)
    }
}
