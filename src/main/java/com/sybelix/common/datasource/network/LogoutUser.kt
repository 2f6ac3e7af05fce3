/*
 * Wraps the logout call as a cold flow that runs only when collected. It emits loading-on, then
 * either a success carrying the response body or an error whose exception holds a message, then
 * loading-off.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import kotlinx.coroutines.flow.flow

fun CommonRetrofitServiceImpl.logoutUser(token: String) = flow {
    emit(LoadingState(true))
    try {
        val response = commonWebServices.logoutUser(token)
        if (response.isSuccessful) {
            emit(ResultSuccess(data = response.body()!!))
        } else {
            val error = errorUtils.parseError(response)
            when {
                // Only the first parsed message is shown, and an empty list falls back to the
                // generic text.
                error.message.isNotEmpty() -> {
                    val msg = error.message[0]
                    emit(ResultError(exception = java.util.concurrent.CancellationException(msg)))
                }

                else -> {
                    val msg = "Something went wrong"
                    emit(ResultError(exception = java.util.concurrent.CancellationException(msg)))
                }
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // Loading-off is emitted before the error here, and no error is emitted when the derived
        // message is empty.
        emit(LoadingState(false))
        val msg = com.sybelix.common.business.domain.utils.CommonUtils.getErrorMessage(e)
        if (msg.isNotEmpty()) {
            emit(ResultError(exception = java.util.concurrent.CancellationException(msg)))
        }
    }
}
