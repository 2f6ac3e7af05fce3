/*
 * Forwards each Resource to a downstream collector, rebuilding Error, LoadingState and Success as
 * new instances from the incoming exception, loading flag or data.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

class CancelTorneToStateCollector(
    private val downstream: FlowCollector<Resource<Any?>>
) : FlowCollector<Resource<Any?>> {
    override suspend fun emit(value: Resource<Any?>) {
        // This when is the returned expression, so its three branches must cover every Resource
        // case.
        return when (value) {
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
