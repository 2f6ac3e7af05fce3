/*
 * Forwards ViewState values from an upstream flow to a downstream collector, rebuilding error and
 * loading states as they are and sending success data on after a cast to CountryListResponse.
 */
package com.sybelix.common.business.repository

import app.model.country.CountryListResponse
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

class GetCountryListFlowCollector(
    private val downstream: FlowCollector<ViewState>
): FlowCollector<ViewState>{
    override suspend fun emit(value: ViewState) {
        return mapAndEmit(value)
    }

    private suspend fun mapAndEmit(value: ViewState) {
        when(value) {
            is ResultError -> downstream.emit(ResultError(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is  ResultSuccess -> {
                // Data of any other type, or null, makes this cast throw, so the exception reaches
                // the collecting coroutine and no ResultSuccess is emitted.
                val countryListResponse = value.data as CountryListResponse
                countryListResponse.status
                // The original value.data is sent, wrapped in a new ResultSuccess.
                downstream.emit(ResultSuccess(value.data))

            }
        }
    }
}
