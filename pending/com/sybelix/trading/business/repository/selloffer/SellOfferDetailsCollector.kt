package com.sybelix.trading.business.repository.selloffer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each value, null included, to the downstream collector without changes.
 */
internal class SellOfferDetailsCollector(
    private val downstream: FlowCollector<SellOfferDetailsModal?>,
) : FlowCollector<SellOfferDetailsModal?> {
    override suspend fun emit(value: SellOfferDetailsModal?) {
        downstream.emit(
            value
        )
    }
}
