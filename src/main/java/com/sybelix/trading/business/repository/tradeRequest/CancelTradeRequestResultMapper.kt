/*
 * Relays cancel or reject results to a downstream collector. Each Success, Error or LoadingState
 * is re-created with the same payload and emitted in the order it arrives.
 */
package com.sybelix.trading.business.repository.tradeRequest

import com.sybelix.trading.business.domain.model.tradeRequest.cancel.CancelTradeRequestResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

class CancelTradeRequestResultMapper(
    private val downstream: FlowCollector<Resource<*>>,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(result: Resource<*>) {
        handleResult(result)
    }

    private suspend fun handleResult(result: Resource<*>) {
        when (result) {
            is Success -> {
                // The Success is emitted before the cast on the next line, so a payload that is
                // not a CancelTradeRequestResponse throws only after the downstream has received
                // it.
                downstream.emit(Success(result.data))
                val cancelTradeRequest = result.data as CancelTradeRequestResponse
                cancelTradeRequest.message
            }

            is Error -> {
                downstream.emit(Error(result.exception))
                result.exception.toString()
            }

            is LoadingState -> downstream.emit(LoadingState(result.isLoading))
        }
    }
}
