/*
 * Relays a mobile number check result stream to a downstream collector, rebuilding error and
 * loading states with their original values.
 */
package com.sybelix.listing.business.data.network.createListingForm

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class CheckMobileNumberCollector(private val collector: FlowCollector<ViewState>) :
        FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        when (value) {
            is ResultError -> {
                collector.emit(ResultError(exception = value.exception))
            }
            is LoadingState -> {
                collector.emit(LoadingState(isLoading = value.isLoading))
            }
            is ResultSuccess -> {
                // The success payload is discarded, so downstream only learns that the check
                // succeeded, as ResultSuccess(true).
                collector.emit(ResultSuccess(true))
            }

        }
    }
}
