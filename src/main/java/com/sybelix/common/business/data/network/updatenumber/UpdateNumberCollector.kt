/*
 * Adapts the response flow of UpdateNumberDataSourceImpl.updateNumber into its flow builder.
 * Errors and loading values are rebuilt unchanged, and an OtpVerificationResponse payload is
 * converted with the owner's entityMapper before being emitted as success.
 */
package com.sybelix.common.business.data.network.updatenumber

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerificationResponse
import kotlinx.coroutines.flow.FlowCollector

class UpdateNumberCollector constructor(
    private val downstream: FlowCollector<ViewState>,
    private val owner: UpdateNumberDataSourceImpl
) : FlowCollector<ViewState> {
    override suspend fun emit(value: ViewState) {
        when (value) {
            is ResultError -> {
                downstream.emit(ResultError(value.exception))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }
            is ResultSuccess -> {
                // status is read but not used
                (value.data as OtpVerificationResponse).status
                val otpResponse = value.data
                // with(owner.entityMapper) makes the mapper the implicit receiver, so
                // mapOtpVerification is resolved with it while being called on the response.
                val otpModel = with(owner.entityMapper) { otpResponse.mapOtpVerification() }
                downstream.emit(ResultSuccess(otpModel))
            }
        }
    }

}
