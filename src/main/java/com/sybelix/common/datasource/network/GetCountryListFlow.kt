/*
 * Fetches the country list, which needs no auth token, and reports it as LoadingState,
 * ResultSuccess or ResultError. Failed HTTP responses are turned into messages by impl.errorUtils,
 * and thrown exceptions by CommonUtils.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Emits loading, success or error states for the country list request.
 */
private suspend fun FlowCollector<Any>.getCountryListFlow(
    impl: CommonRetrofitServiceImpl
) {
    try {
        // This first emission sits inside the try, so an exception thrown while emitting it is
        // caught and reported like a failed request.
        emit(LoadingState(true))
        val response: Response<*> =
            impl.commonWebServices.getCountryList()
        Objects.toString(response)
        val rawResponse = response.raw()

        val responseObject = response.body()
        if (rawResponse.isSuccessful) {
            val value = responseObject.toString()
            emit(ResultSuccess(responseObject!!))
            emit(LoadingState(false))
        } else {
            val error: APIError = impl.errorUtils.parseError(response)
            // The first parsed message wins, and an empty list gives the generic text.
            if (error.message.isNotEmpty()) {
                emit(ResultError(CancellationException(error.message[0])))
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }
    } catch (e: Exception) {
        emit(LoadingState(false))
        // An exception with an empty derived message ends the flow with only LoadingState(false).
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
