/*
 * Loads FAQ details for the given auth token, emitting loading on, then the response body or an
 * error, then loading off to the collecting flow.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import retrofit2.Response

internal suspend fun FlowCollector<ViewState>.getFAQDetails(
    service: CommonRetrofitServiceImpl,
    authToken: String
) {
    try {
        emit(LoadingState(true))
        val response = service.commonWebServices.getFAQDetails(authToken)
        // The raw OkHttp response decides success, so a 404 or 500 goes to error parsing instead
        // of the body.
        if (response.raw().isSuccessful) {
            // A null body makes the non-null assertion throw, so that case ends in the catch block
            // rather than a success state.
            emit(ResultSuccess(response.body()!!))
        } else {
            val apiErrorResponse = service.errorUtils.parseError(
                response as Response<Any>
            )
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
        emit(LoadingState(false))
    } catch (ex: Exception) {
        ex.printStackTrace()
        // On an exception loading is turned off before the error is emitted, the reverse of the
        // order used for HTTP failures above.
        emit(LoadingState(false))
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
