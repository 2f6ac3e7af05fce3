/*
 * Wraps the commodities request in a stream of states. It emits LoadingState(true) first, then
 * either a ResultSuccess holding the response body or a ResultError wrapping a
 * CancellationException. LoadingState(false) is emitted on the success, error-response and
 * exception branches. Unsuccessful responses get their message from impl.errorUtils, and thrown
 * exceptions get theirs from CommonUtils.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.commodities.CommoditiesNetworkResponse
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import logging.Logger

/**
 * Emits loading, success or error states for the commodities request
 */
private suspend fun FlowCollector<Any>.getCommoditiesFlow(
    impl: CommonRetrofitServiceImpl,
    authToken: String,
    isAIModelAvailable: Boolean
) {
    emit(LoadingState(true))
    try {
        val response: Response<CommoditiesNetworkResponse> =
            impl.commonWebServices.getCommodities(authToken, isAIModelAvailable)
        val rawResponse = response.raw()

        val responseObject = response.body()
        // Success is decided from the raw HTTP status, so the body is only unwrapped on this
        // branch.
        if (rawResponse.isSuccessful) {
            Objects.toString(responseObject?.data)
            emit(ResultSuccess(responseObject!!))
            emit(LoadingState(false))
        } else {
            Logger.logFailure()
            val error: APIError = impl.errorUtils.parseError(response)
            // Only the first entry of the parsed message list is surfaced, and an empty list falls
            // back to a generic text.
            if (error.message.isNotEmpty()) {
                emit(ResultError(CancellationException(error.message[0])))
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }
    } catch (e: Exception) {
        // Unlike the response branches, the loading flag is cleared before the error here. If
        // CommonUtils.getErrorMessage returns an empty string, no ResultError is emitted at all.
        emit(LoadingState(false))
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
