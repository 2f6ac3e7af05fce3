/*
 * Fetches FAQ content for a language and type and reports it to the collector as a sequence of
 * view states: loading on, then the body or an error, then loading off.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import app.result.ViewState
import retrofit2.Response

internal suspend fun FlowCollector<ViewState>.getFAQ(
    service: CommonRetrofitServiceImpl,
    language: String,
    type: String
) {
    try {
        emit(LoadingState(true))
        val response = service.commonWebServices.getFAQ(language, type)
        // OkHttp counts only status codes 200 to 299 as successful; any other status goes to the
        // error branch.
        if (response.raw().isSuccessful) {
            emit(ResultSuccess(response.body()!!))
        } else {
            val apiErrorResponse = service.errorUtils.parseError(
                response as Response<Any>
            )
            // Only the first parsed server message is shown; an empty list falls back to a fixed
            // generic text.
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
        emit(LoadingState(false))
        // An exception yields an error state only when its derived message is non-empty; otherwise
        // the collector sees just loading off.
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
