/*
 * Relays the result of a quote rejection to a downstream collector without converting the payload,
 * rebuilding each state as a new instance.
 */
package com.sybelix.listing.business.data.network.sentquote

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class RejectQuoteCollector(
    val downstream: FlowCollector<Resource<Any?>>

) : FlowCollector<Resource<Any?>> {
    override suspend fun emit(value: Resource<Any?>) {
        when (value) {
            is ErrorState -> {

                downstream.emit(ErrorState(value.exception))
            }

            is LoadingState -> {

                downstream.emit(LoadingState(value.isLoading))
            }

            is SuccessState -> {
                // Whatever payload arrived, including null, is passed on as is.
                downstream.emit(SuccessState(value.data))
            }
        }
    }

}
