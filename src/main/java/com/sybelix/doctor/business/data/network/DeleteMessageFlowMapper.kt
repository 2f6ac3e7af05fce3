/*
 * Relays every DataState2 from an upstream producer to flowCollector in the same order,
 * re-wrapping errors, loading flags and success payloads in new instances without converting any
 * of them.
 */
package com.sybelix.doctor.business.data.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class DeleteMessageFlowMapper(
    val flowCollector: FlowCollector<DataState2>
):FlowCollector<DataState2>{
    /**
     * Emission suspends until the downstream collector returns, so backpressure passes straight
     * through.
     */
    override suspend fun emit(value: DataState2) {
        mapResult(result = value)
    }
    private suspend fun mapResult(result: DataState2) {
        when(result){


            is DataStateError -> {
                // no mapping needed
                flowCollector.emit(DataStateError(result.error))
            }
            is LoadingState -> {
                // no mapping needed
                flowCollector.emit(LoadingState(result.loading))
            }
            is DataStateSuccess -> {
                // The payload is forwarded untyped and no cast is made, so data of any type is
                // accepted.
                flowCollector.emit(DataStateSuccess(result.data))
            }

        }
    }
}
