/*
 * Forwards each Resource to the downstream collector as a new Success, Error or LoadingState built
 * from the incoming data, exception or loading flag, keeping the order.
 */
package com.sybelix.trading.business.repository

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class ShipmentRemoveDocumentResultCollector<T>(
    private val downstream: FlowCollector<Resource<T>>,
) : FlowCollector<Resource<T>> {

    override suspend fun emit(value: Resource<T>) {

        // A Resource that matches none of these branches is not passed downstream.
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
