/*
 * Relays ViewState values to a downstream collector, turning each error, loading or success state
 * into a fresh instance with the same exception, flag or data.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class CheckMobileNumberMapper(
    val downstream: FlowCollector<ViewState>
) : FlowCollector<ViewState> {

    override suspend fun emit(`value`: ViewState) {
        // There is no else branch, so a ViewState other than these three types is never emitted
        // downstream.
        when (value) {
            is ResultError -> downstream.emit(ResultError(`value`.exception))
            is LoadingState -> downstream.emit(LoadingState(`value`.isLoading))
            is ResultSuccess -> downstream.emit(ResultSuccess(`value`.data))
        }
    }
}
