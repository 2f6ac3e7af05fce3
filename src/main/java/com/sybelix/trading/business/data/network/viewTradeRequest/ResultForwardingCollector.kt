/*
 * Forwards each Resource it receives to the downstream collector, rebuilding it as a new Error,
 * LoadingState or Success that carries over only the exception, loading flag or data.
 */
package com.sybelix.trading.business.data.network.viewTradeRequest

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class ResultForwardingCollector<T>(
    private val downstream: FlowCollector<Resource<T>>
) : FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {
        handleResult(value)
    }

    /**
     * Only the one field named in each branch is copied into the new instance, so any other state
     * on the incoming value does not reach downstream.
     */
    private suspend fun handleResult(value: Resource<T>) {
        when (value) {
            is Error -> {
                downstream.emit(Error(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is Success -> {
                Objects.toString(value.data)
                downstream.emit(Success(value.data))
            }
        }
    }
}
