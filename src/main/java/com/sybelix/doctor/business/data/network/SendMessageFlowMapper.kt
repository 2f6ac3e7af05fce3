/*
 * Acts as an intermediate collector for the send-message flow. Each DataState2 it receives is
 * rebuilt as a new DataStateError, LoadingState or DataStateSuccess carrying the same error,
 * loading value or data. The rebuilt value is then emitted to the downstream collector it was
 * built with, so states pass through one to one and in order.
 */
package com.sybelix.doctor.business.data.network

import app.loading.DataState2
import app.loading.DataStateError
import app.loading.DataStateSuccess
import app.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector

class SendMessageFlowMapper(
    val downstream: FlowCollector<DataState2>,) : FlowCollector<DataState2> {

    override suspend fun emit(value: DataState2) {
        mapEvent(value)
    }

    suspend fun mapEvent(dataState: DataState2) {
        // A value of any DataState2 type other than these three matches no branch and is not
        // forwarded.
        when (dataState) {
            is DataStateError -> {
                downstream.emit(
                    DataStateError(
                        error = dataState.error
                    )
                )
            }
            is LoadingState -> {
                downstream.emit(
                    LoadingState(dataState.loading
                    )
                )
            }
            is DataStateSuccess -> {
                downstream.emit(
                    DataStateSuccess(
                        data = dataState.data
                    )
                )
            }
        }
    }
}
