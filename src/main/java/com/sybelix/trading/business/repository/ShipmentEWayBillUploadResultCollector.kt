/*
 * Passes each incoming Resource on to the downstream collector, rebuilding a Success, Error or
 * LoadingState from its payload and keeping the order they arrive in.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class ShipmentEWayBillUploadResultCollector<T>(
    private val downstream: FlowCollector<Resource<T>>,
) : FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {
        // Used as an expression, this when must be exhaustive, so the compiler checks that the
        // three branches cover every Resource.
        return when (value) {
            is Success -> {
                downstream.emit((Success(value.data)))

            }
            is Error -> {
                downstream.emit(Error(exception = value.exception))

            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
        }
    }
}
