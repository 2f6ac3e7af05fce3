/*
 * Forwards each DataState2 to the wrapped downstream collector, rebuilding the error, loading and
 * success wrappers around the same error, loading flag and payload. The success payload passes
 * through as its original type, with no conversion.
 */
package com.sybelix.doctor.business.data.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class CreateNewTicketFlowMapper(
    val flowCollector: FlowCollector<DataState2>
):FlowCollector<DataState2>{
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
                // result.data is handed on as-is, so downstream must know its concrete type.
                flowCollector.emit(DataStateSuccess(result.data))
            }

        }
    }
}
