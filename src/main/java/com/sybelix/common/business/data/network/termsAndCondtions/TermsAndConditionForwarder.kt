/*
 * Re-emits each error, loading and success state from an upstream ViewState flow as a new object
 * of the same kind into the wrapped downstream collector. The update call collects with it, so
 * success data reaches callers as it came from the network.
 */
package com.sybelix.common.business.data.network.termsAndCondtions

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import kotlinx.coroutines.flow.FlowCollector

class TermsAndConditionForwarder constructor(
    private val downstream: FlowCollector<ViewState>
   ): FlowCollector<ViewState>
{

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ViewState) {
        forwardAndEmit(value)
    }

    private suspend fun forwardAndEmit(result: ViewState) {
        when(result) {
            is ResultError -> {
                downstream.emit(ResultError(result.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(result.isLoading))
            }
            is ResultSuccess -> {
                val toString = result.data.toString()
                downstream.emit(
                        ResultSuccess(result.data)
                    )
            }
        }
    }
}
