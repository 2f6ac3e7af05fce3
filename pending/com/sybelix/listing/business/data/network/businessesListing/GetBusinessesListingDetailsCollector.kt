package com.sybelix.listing.business.data.network.businessesListing

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each listing-details event unchanged; the data source it receives is held but not read
 * by this collector.
 */
class GetBusinessesListingDetailsCollector(
    private val downstream: FlowCollector<AcceptRequestEvent>,
    private val repository: BusinessListingNetworkDataSourceImpl
) : FlowCollector<AcceptRequestEvent> {

    override suspend fun emit(value: AcceptRequestEvent) {
        mapBusinessesListingDetailsResult(value)
    }

    private suspend fun mapBusinessesListingDetailsResult(value: AcceptRequestEvent) {
        downstream.emit(value)
    }
}
