/*
 * Relays each Resource to the wrapped downstream collector as a newly built value of the same
 * kind, one output per input, in the order they arrive.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class ShipmentConfirmDeliveryResultCollector<T>(
    private val downstream: FlowCollector<Resource<T>>,
) : FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {

        // Each branch suspends until the downstream collector has handled the rebuilt value.
        when (value) {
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
