package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each liked-products result through unchanged, in the order it arrives.
 */
internal class LikeProductsResultMapper(private val collector: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        mapResult(value)
    }

    private suspend fun mapResult(value: Any) {
        collector.emit(value)
    }
}
