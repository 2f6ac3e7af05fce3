package com.sybelix.listing.business.data.network.businessesListing

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every activation event through unchanged, in arrival order, to the flow collector it
 * wraps.
 */
class ActivateBusinessListingCollector(
    private val downstream: FlowCollector<AcceptRequestEvent>
) : FlowCollector<AcceptRequestEvent> {

    override suspend fun emit(value: AcceptRequestEvent) {
        forwardActivationResult(value)
    }

    private suspend fun forwardActivationResult(value: AcceptRequestEvent) {
        downstream.emit(value)
    }
}
