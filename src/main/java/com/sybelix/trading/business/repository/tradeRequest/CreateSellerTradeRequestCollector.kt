/*
 * Forwards the nullable Resource values of a seller trade-request creation flow to a downstream
 * collector, rebuilding Error, LoadingState and Success from their exception, loading flag and
 * data.
 */
package com.sybelix.trading.business.repository.tradeRequest

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class CreateSellerTradeRequestCollector(
    private val downstream: FlowCollector<Resource<*>?>,
) : FlowCollector<Resource<*>?> {
    override suspend fun emit(value: Resource<*>?) {
        transform(value)
    }

    private suspend fun transform(value: Resource<*>?) {
        // Null and any other Resource kind reach the empty else branch and are dropped rather than
        // emitted.
        when (value) {
            is Error -> {
                downstream.emit(
                    value = Error(
                        value.exception,
                    ),
                )
                value.exception.toString()
            }

            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }

            is Success -> {
                downstream.emit(Success(value.data))
            }

            else -> {
            }
        }
    }
}
