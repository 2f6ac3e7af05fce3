/*
 * Passes each Resource it receives on to a downstream collector by building a new Error,
 * LoadingState or Success from the incoming exception, loading flag or data. It is placed between
 * a flow and the real collector, and each emit goes straight through transform.
 */
package com.sybelix.trading.business.repository.tradeRequest

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import kotlinx.coroutines.flow.FlowCollector

class BuyerTradeDetailedRequestCollector(
    private val downstream: FlowCollector<Resource<*>>,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        transform(value)
    }

    private suspend fun transform(value: Resource<*>) {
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
                // The payload is wrapped in a fresh Success, so downstream gets a new wrapper
                // around the same data.
                downstream.emit(Success(value.data))
            }
        }
    }
}
