package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Pure pass-through: both sides use the same nullable type, so no mapping takes place.
 */
class AcceptanceStatusMapper(private val downstream: FlowCollector<AcceptanceStatusFlow?>) :
    FlowCollector<AcceptanceStatusFlow?> {
    override suspend fun emit(value: AcceptanceStatusFlow?) {
        downstream.emit(value)
    }
}
