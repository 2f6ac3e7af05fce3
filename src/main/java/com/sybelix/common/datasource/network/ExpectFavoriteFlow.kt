/*
 * Runs the expect-favorite request as a cold flow, with LoadingState(true) before the call and
 * LoadingState(false) after it. Between them comes either ResultSuccess with the whole body, or
 * ResultError carrying the first parsed API error message or a generic fallback.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow

fun expectFavoriteFlow(
    service: CommonRetrofitServiceImpl,
    token: String
) = flow {
    // This is emitted before the try, so collectors see loading even when the request throws at
    // once.
    emit(LoadingState(true))
    try {
        val listLastListingResponse =
            service.commonWebServices.getExpectFavorite(token)
        if (listLastListingResponse.isSuccessful) {
            val listLastListingResult = listLastListingResponse.body()
            emit(ResultSuccess(listLastListingResult!!))
        } else {
            val mAPIError: APIError = service.errorUtils.parseError(listLastListingResponse)
            if (mAPIError.message.isNotEmpty()) emit(
                ResultError(
                    CancellationException(
                        mAPIError.message[0]
                    )
                )
            ) else emit(ResultError(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(LoadingState(false))
        // If CommonUtils.getErrorMessage gives an empty string, no ResultError is emitted, and the
        // collector receives only LoadingState(false).
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) emit(
            ResultError(
                CancellationException(
                    CommonUtils.getErrorMessage(
                        e
                    )
                )
            )
        )
    }
}
