package com.sybelix.listing.business.data.network.businessesListing

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every deletion event through unchanged, in arrival order, to the flow collector it wraps.
 */
class DeleteBusinessListingCollector(
    private val downstream: FlowCollector<AcceptRequestEvent>
) : FlowCollector<AcceptRequestEvent> {

    override suspend fun emit(value: AcceptRequestEvent) {
        forwardDeletionResult(value)
    }

    private suspend fun forwardDeletionResult(value: AcceptRequestEvent) {
        downstream.emit(value)
    }
}
