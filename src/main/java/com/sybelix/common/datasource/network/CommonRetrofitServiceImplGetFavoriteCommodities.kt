/*
 * Requests the favourite commodities for a token and streams the outcome as view states,
 * bracketing the call between loading on and loading off.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import retrofit2.Response

internal suspend fun FlowCollector<ViewState>.getFavoriteCommodities(
    service: CommonRetrofitServiceImpl,
    token: String
) {
    try {
        emit(LoadingState(true))
        val response = service.commonWebServices.getFavoriteCommodities(token)
        if (response.raw().isSuccessful) {
            emit(ResultSuccess(response.body()!!))
        } else {
            val apiErrorResponse = service.errorUtils.parseError(
                response as Response<Any>
            )
            // For example, a parsed list of two messages shows only the first; an empty list shows
            // the fixed generic text.
            if (apiErrorResponse.message.isNotEmpty()) {
                emit(
                    ResultError(
                        java.util.concurrent.CancellationException(
                            apiErrorResponse.message[0]
                        )
                    )
                )
            } else {
                emit(
                    ResultError(
                        java.util.concurrent.CancellationException(
                            "Something went wrong"
                        )
                    )
                )
            }
        }
        // Reached after either the success state or the HTTP error state, so collectors see
        // loading end after a returned response of any status.
        emit(LoadingState(false))
    } catch (ex: Exception) {
        ex.printStackTrace()
        emit(LoadingState(false))
        // The message helper is called twice, once to test for text and once to build the error.
        if (CommonUtils.getErrorMessage(ex).length > 0) {
            emit(
                ResultError(
                    java.util.concurrent.CancellationException(
                        CommonUtils.getErrorMessage(ex)
                    )
                )
            )
        }
    }
}
