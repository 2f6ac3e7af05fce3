/*
 * Rebuilds each incoming Resource as a new instance of the same kind and emits it to a collector
 * that accepts any value. Each emit call suspends until the downstream collector has handled the
 * value.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class ModifyTorneToFlowCollector(
     val downstream: FlowCollector<Any?>
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        mapAndEmit(value)
    }

    @kotlin.Suppress("UNCHECKED_CAST")
    suspend fun mapAndEmit(value: Resource<*>) {
        // The when is used as an expression, so its three branches must cover every Resource
        // subtype.
        return when (value) {
            is Success<*> -> {
                val value = value.data
                value.toString()
                downstream.emit(Success(value))
                // This makes the branch's result Unit, which matches the function's return type.
                Unit
            }
            is Error -> downstream.emit(Error(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
        }
    }
}
