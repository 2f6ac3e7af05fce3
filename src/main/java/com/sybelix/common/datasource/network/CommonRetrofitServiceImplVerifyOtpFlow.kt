/*
 * Sends an OTP verification request, with no auth token, and exposes its outcome as a cold flow of
 * view states that reruns the call on each collection. A successful response yields its body.
 * Otherwise errorUtils parses the response into an APIError, and its first message, or a fixed
 * text when there is none, becomes the error.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerifyNetworkRequest
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

// Emits loading, then the response body or an error, and finally clears the loading state.
internal fun CommonRetrofitServiceImpl.verifyOtp(request: OtpVerifyNetworkRequest) =
    flow {
        emit(LoadingState(true))
        try {
            Objects.toString(request)
            val response = commonWebServices.verifyOtp(request)
            Objects.toString(response)
            if (response.isSuccessful) {
                emit(ResultSuccess(response.body()!!))
                emit(LoadingState(false))
            } else {
                val apiError: APIError = errorUtils.parseError(response)
                if (apiError.message.isNotEmpty()) {
                    emit(ResultError(CancellationException(apiError.message[0])))
                } else {
                    emit(ResultError(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (e: Exception) {
            Objects.toString(e)
            // Loading is cleared first, so the collector leaves the loading state even when no
            // error follows.
            emit(LoadingState(false))
            // Only report the failure when it carries a message.
            if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
                // An exception whose message text is empty therefore ends the flow after
                // LoadingState(false) alone.
                emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
            }
        }
    }
