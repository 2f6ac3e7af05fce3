/*
 * Forwards every value it collects, unchanged and in arrival order, to the wrapped downstream
 * collector.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

internal class DemoFlowCollector(private val downstream: FlowCollector<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        mapAndEmit(value)
    }

    private suspend fun mapAndEmit(value: Any) {
        downstream.emit(value)
    }
}
