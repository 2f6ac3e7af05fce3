/*
 * Receives Resource values and re-emits each one as a fresh Success, Error or LoadingState to a
 * collector that accepts any value. Each emit call waits until the downstream collector has
 * handled the value.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class CommoditiesFlowCollector(
     val downstream: FlowCollector<Any?>
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        mapAndEmit(value)
    }

    @kotlin.Suppress("UNCHECKED_CAST")
    suspend fun mapAndEmit(value: Resource<*>) {
        // The when is used as an expression, so these branches must cover every Resource subtype.
        return when (value) {
            is Success<*> -> downstream.emit(Success(value.data))
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
        }
    }
}
