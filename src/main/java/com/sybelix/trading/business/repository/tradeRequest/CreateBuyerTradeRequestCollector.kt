/*
 * Passes the nullable Resource values of a buyer trade-request creation flow on to a downstream
 * collector, building a new Error, LoadingState or Success from each incoming exception, loading
 * flag or data. Each emit goes straight through transform.
 */
package com.sybelix.trading.business.repository.tradeRequest

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.trading.business.domain.model.tradeRequest.buy.CreateBuyerTradeRequestResponse
import kotlinx.coroutines.flow.FlowCollector

class CreateBuyerTradeRequestCollector(
    private val downstream: FlowCollector<Resource<*>?>,
) : FlowCollector<Resource<*>?> {
    override suspend fun emit(value: Resource<*>?) {
        transform(value)
    }

    private suspend fun transform(value: Resource<*>?) {
        // A null value matches none of the is checks and falls into the empty else branch, as does
        // any other Resource subtype, so downstream never receives null.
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
                val apiError = (value.data as CreateBuyerTradeRequestResponse).message
            }

            else -> {
            }
        }
    }
}
