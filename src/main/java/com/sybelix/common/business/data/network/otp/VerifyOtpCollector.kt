/*
 * Converts each result of an OTP verification request into a view state for the downstream
 * collector: errors and loading flags are re-emitted unchanged, and a success payload is cast to
 * OtpVerificationResponse and mapped through the data source's tokenStore.
 */
package com.sybelix.common.business.data.network.otp

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerificationResponse
import kotlinx.coroutines.flow.FlowCollector

class VerifyOtpCollector(
        val downstream: FlowCollector<ViewState>,
        val dataSource: OtpNetworkDataSourceImpl
): FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        mapVerifyOtpResult(value)
    }

    suspend fun mapVerifyOtpResult(result: ViewState) {
        when(result) {
            is ResultError -> {
                downstream.emit(ResultError(result.exception))
            }
            is ResultSuccess -> {
                val data = result.data as OtpVerificationResponse
                data.status
                // mapOtpVerification is called on the response within tokenStore's scope; a
                // non-matching payload has already failed the cast with ClassCastException.
                downstream.emit(ResultSuccess(with(dataSource.tokenStore) {
                    data.mapOtpVerification()
                }))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(result.isLoading))
            }
        }
    }
}
