/*
 * Turns one call to the verify-Aadhaar web service into a cold flow of view states, run again on
 * each collection. Every emit sits inside the try, so an exception raised while emitting the
 * result is handled by the same catch as a failed call.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifyAadhaarNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

// Emits loading, then the response body or an error, and finally clears the loading state.
internal fun CommonRetrofitServiceImpl.verifyAadhaar(authToken: String, request: VerifyAadhaarNetworkRequest) =
    flow {
        emit(LoadingState(true))
        try {
            val response = commonWebServices.verifyAadhaar(authToken, request)
            if (response.isSuccessful) {
                Logger.log()
                emit(ResultSuccess(response.body()!!))
                emit(LoadingState(false))
            } else {
                Logger.log()
                val apiError: APIError = errorUtils.parseError(response)
                if (apiError.message.isNotEmpty()) {
                    // Only the first parsed message is shown; an empty message list falls back to
                    // the fixed text.
                    emit(ResultError(CancellationException(apiError.message[0])))
                } else {
                    emit(ResultError(CancellationException("Something went wrong")))
                }
                emit(LoadingState(false))
            }
        } catch (e: Exception) {
            Logger.log()
            // On an exception the loading state is cleared before the error, the reverse of the
            // order on the other two paths.
            emit(LoadingState(false))
            emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
