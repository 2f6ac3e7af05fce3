/*
 * Relays a language switch result to the upstream collector, making at most one emission per value
 * received. Errors and loading flags are rebuilt unchanged, and a success payload is read as
 * OtpVerificationResponse and mapped by the data source's responseMapper.
 */
package com.sybelix.common.business.data.network.common

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerificationResponse
import kotlinx.coroutines.flow.FlowCollector

class SwitchLanguageFlowMapper constructor(
    private val upstream: FlowCollector<ViewState>,
    private val dataSource: CommonNetworkDataSourceImpl
) : FlowCollector<ViewState> {

    override suspend fun emit(value: ViewState) {
        mapSwitchLanguage(value)
    }


    private suspend fun mapSwitchLanguage(value: ViewState) {
        // Values that match none of these three branches produce no emission.
        when (value) {
            is ResultError -> {
                upstream.emit(ResultError(value.exception))
            }
            is LoadingState -> {
                upstream.emit(LoadingState(value.isLoading))
            }

            is ResultSuccess -> {
                // A success payload of any other type makes this cast throw ClassCastException out
                // of emit.
                val networkResponse = (value.data as OtpVerificationResponse)
                val response = with(dataSource.responseMapper) { networkResponse.mapOtpVerification() }
                upstream.emit(ResultSuccess(response))
            }
        }
    }
}
