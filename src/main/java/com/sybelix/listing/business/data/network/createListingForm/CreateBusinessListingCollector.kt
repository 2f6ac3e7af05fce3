/*
 * Relays the create listing result stream downstream, passing error and loading states on as new
 * instances.
 */
package com.sybelix.listing.business.data.network.createListingForm

import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CreateBusinessListingCollector(private val collector: FlowCollector<Resource<*>>) :
        FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is ErrorState -> {
                collector.emit(ErrorState(exception = value.exception))
            }
            is LoadingState -> {
                collector.emit(LoadingState(isLoading = value.isLoading))
            }
            is SuccessState<*> -> {
                // Whatever the server returned is dropped, so success is reported only as
                // SuccessState(true), and any other Resource subtype emits nothing.
                collector.emit(SuccessState(true))
            }

        }
    }
}
