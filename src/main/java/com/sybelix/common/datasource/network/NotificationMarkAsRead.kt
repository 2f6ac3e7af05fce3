/*
 * Marks one notification, picked by uniqueId, as read using the same flow pattern: loading-on,
 * then a success with the body or an error built from the server's messages, then loading-off.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import kotlinx.coroutines.flow.flow

fun CommonRetrofitServiceImpl.notificationMarkAsRead(token: String, uniqueId: String) = flow {
    emit(LoadingState(true))
    try {
        val response = commonWebServices.notificationMarkAsRead(token, uniqueId)
        if (response.isSuccessful) {
            emit(ResultSuccess(data = response.body()!!))
        } else {
            // A non-successful response is parsed for its messages, so messages ["Not found",
            // "Expired"] yield an error reading "Not found".
            val error = errorUtils.parseError(response)
            when {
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
        emit(LoadingState(false))
        // Any exception from the call or from unwrapping the body lands here. When the message is
        // empty, the collector sees only the loading-off state.
        val msg = com.sybelix.common.business.domain.utils.CommonUtils.getErrorMessage(e)
        if (msg.isNotEmpty()) {
            emit(ResultError(exception = java.util.concurrent.CancellationException(msg)))
        }
    }
}
