package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each event unchanged to the downstream collector, preserving order.
 */
class RfqFilterDataFlowCollector(private val downstream: FlowCollector<AcceptRequestEvent>) :
    FlowCollector<AcceptRequestEvent> {

    override suspend fun emit(value: AcceptRequestEvent) {
        downstream.emit(value)
    }
}
