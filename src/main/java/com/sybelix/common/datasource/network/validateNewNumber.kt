/*
 * Runs the new-number OTP check as a cold flow: LoadingState(true), then a success with the body
 * or an error built from the parsed server message, then LoadingState(false).
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerifyNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow

fun CommonRetrofitServiceImpl.validateNewNumber(
    accessToken: String,
    request: OtpVerifyNetworkRequest
) = flow {
    try {
        emit(LoadingState(true))
        val response =
            commonWebServices.validateNewNumber(accessToken, request)
        if (response.isSuccessful) {
            emit(ResultSuccess(response.body()!!))
        } else {
            // Only the first server message is shown; an empty message list falls back to a fixed
            // text.
            val apiError = errorUtils.parseError(response)
            if (apiError.message.isNotEmpty()) {
                emit(ResultError(CancellationException(apiError.message[0])))
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(
            LoadingState(
                false
            )
        )
        // When getErrorMessage gives an empty string for the exception, no ResultError is emitted,
        // so collectors see loading stop with no result.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            val errorMessage: String = CommonUtils.getErrorMessage(e)
            emit(
                ResultError(
                    CancellationException(errorMessage)
                )
            )
        }
    }
}
