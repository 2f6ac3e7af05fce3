/*
 * Looks up IFSC details through razorPayWebServices, emitting loading true, then the response body
 * on success or a ResultError otherwise.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun CommonRetrofitServiceImpl.fetchIfscDetailsFlow(
    ifsc: String
): Flow<Any> = flow {
    try {
        emit(LoadingState(true))
        val response = razorPayWebServices.getIfsc(ifsc)
        if (response.isSuccessful) {
            emit(ResultSuccess(response.body()!!))
            emit(LoadingState(false))

        } else {
            // Non-successful responses are not parsed: loading is cleared first and the fixed
            // "unknown" error follows, the same as for thrown exceptions.
            emit(LoadingState(false))
            emit(ResultError(CancellationException("unknown")))
        }

    } catch (e: Exception) {
        emit(LoadingState(false))
        emit(ResultError(CancellationException("unknown")))
    }
}
