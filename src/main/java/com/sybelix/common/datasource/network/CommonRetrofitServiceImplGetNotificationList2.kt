/*
 * Wraps the notification-list call in a cold flow that runs only when collected. It emits
 * LoadingState(true), then a success or error result, then LoadingState(false). If an exception is
 * thrown, the loading end comes before the error.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.common.business.domain.utils.getSilentErrorMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

private fun CommonRetrofitServiceImpl.getNotificationListFlow(
    token: String,
    sortOrder: Int,
    filterByBusiness: String,
    filterByReadStatus: String,
    sortBy: String
) = flow {
    try {
        emit(LoadingState(true))
        val response = commonWebServices.getNotificationList(token, sortOrder, filterByBusiness, filterByReadStatus, sortBy)
        if (response.isSuccessful) {
            // Only the body's data field is passed on. A successful response with no body fails
            // the non-null assertion and ends up in the catch block.
            emit(ResultSuccess(response.body()!!.data))
        } else {
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()) {
                // Only the first parsed server message is used. For example, messages ["Invalid
                // token", "Expired"] give an error reading "Invalid token".
                emit(ResultError(CancellationException(error.message[0])))
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(LoadingState(false))
        // The check uses getErrorMessage, but the emitted text comes from getSilentErrorMessage.
        // When the first is empty, collectors see no error at all.
        if (getErrorMessage(e).isNotEmpty()) {
            emit(ResultError(CancellationException(getSilentErrorMessage(e))))
        }
    }
}
