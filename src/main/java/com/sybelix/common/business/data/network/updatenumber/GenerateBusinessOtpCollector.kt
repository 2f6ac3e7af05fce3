/*
 * Adapts the business OTP response flow for UpdateNumberDataSourceImpl.generateBusinessOtp, which
 * passes its own flow builder as downstream. Error and loading values are rebuilt and re-emitted,
 * and a success payload becomes an OTP model through the owner's otpMapper.
 */
package com.sybelix.common.business.data.network.updatenumber

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import com.sybelix.common.datasource.network.models.generateOtp.GenerateOtpResponse
import kotlinx.coroutines.flow.FlowCollector

class GenerateBusinessOtpCollector constructor(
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
                (value.data as GenerateOtpResponse).status
                // A payload other than GenerateOtpResponse fails the cast above with
                // ClassCastException, which propagates to the collector of the flow rather than
                // becoming a ResultError.
                val otpResponse = value.data
                val otpModel = owner.otpMapper.toOtpModel(otpResponse)
                downstream.emit(ResultSuccess(otpModel))
            }
        }
    }

}
