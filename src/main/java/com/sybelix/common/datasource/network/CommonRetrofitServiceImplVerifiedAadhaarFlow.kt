/*
 * Turns one call to the verified-Aadhaar web service into a cold flow of view states, so the
 * request runs again on each collection. The outcome of a completed call is built as a single
 * ViewState value inside the try and emitted only after it. A thrown exception takes its own path:
 * it emits the cleared loading state and an error, then returns from the flow.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.aadhaarverify.VerifiedAadhaarNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState

// Emits loading, then the response body or an error, and finally clears the loading state.
internal fun CommonRetrofitServiceImpl.verifiedAadhaar(authToken: String, request: VerifiedAadhaarNetworkRequest) =
    flow {
        emit(LoadingState(true))
        val result: ViewState = try {
            val response = commonWebServices.verifiedAadhaar(authToken, request)
            if (response.isSuccessful) {
                Logger.log()
                ResultSuccess(response.body()!!)
            } else {
                Logger.log()
                val apiError: APIError = errorUtils.parseError(response)
                if (apiError.message.isNotEmpty()) {
                    // Only the first parsed message is used; an empty message list falls back to
                    // the fixed text below.
                    ResultError(CancellationException(apiError.message[0]))
                } else {
                    ResultError(CancellationException("Something went wrong"))
                }
            }
        } catch (e: Exception) {
            Logger.log()
            emit(LoadingState(false))
            emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
            // Returning here skips the emits after the try, since result has no value on this
            // path.
            return@flow
        }
        // Emitted outside the try, so a collector's failure is not caught and answered with another emit.
        emit(result)
        emit(LoadingState(false))
    }
