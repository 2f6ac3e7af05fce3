/*
 * Passes each DataState2 through to the downstream collector with its contents unchanged, creating
 * new error, loading and success wrappers. A value of any other DataState2 subtype is dropped,
 * because the when has no else branch.
 */
package com.sybelix.doctor.business.data.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class DeleteQueryFlowMapper(
    val flowCollector: FlowCollector<DataState2>
):FlowCollector<DataState2>{
    override suspend fun emit(value: DataState2) {
        mapResult(result = value)
    }
    private suspend fun mapResult(result: DataState2) {
        when(result){


            is DataStateError -> {
                flowCollector.emit(DataStateError(result.error))
            }
            is LoadingState -> {
                flowCollector.emit(LoadingState(result.loading))
            }
            is DataStateSuccess -> {
                // The success data keeps whatever type the producer gave it.
                flowCollector.emit(DataStateSuccess(result.data))
            }

        }
    }
}
