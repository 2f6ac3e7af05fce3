package com.sybelix.doctor.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState

// Passes each state from the data source on to the downstream collector as a new copy.
class UpdateCountCollector(collector: FlowCollector<DataState2>)  : FlowCollector<DataState2> {
    val collector = collector
    /**
     * Suspends until the downstream collector has taken each state, so states stay in arrival
     * order.
     */
    override suspend fun emit(value: DataState2) {
        // A DataState2 value that matches none of these three types is dropped and not passed
        // downstream.
        when(value) {
            is DataStateError -> {
                collector.emit(DataStateError(value.error))
            }
            is LoadingState -> {
                collector.emit(LoadingState(value.loading))
            }
            is DataStateSuccess -> {
                collector.emit(DataStateSuccess(data = value.data))
            }
        }
    }
}
