package com.sybelix.listing.business.data.network.businessesListing

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each listing event unchanged; the data source it receives is held but not read by this
 * collector.
 */
class GetBusinessesListingCollector(
    private val downstream: FlowCollector<AcceptRequestEvent>,
    private val repository: BusinessListingNetworkDataSourceImpl
) : FlowCollector<AcceptRequestEvent> {

    override suspend fun emit(value: AcceptRequestEvent) {
        mapBusinessesListingResult(value)
    }

    private suspend fun mapBusinessesListingResult(value: AcceptRequestEvent) {
        downstream.emit(value)
    }
}
