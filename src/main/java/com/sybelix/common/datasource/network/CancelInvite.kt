/*
 * Cancels a member invite through the web service and reports the outcome as a cold flow of Any,
 * so the request runs only when the flow is collected, and again on each collection. Collectors
 * get LoadingState(true), then ResultSuccess with the body or a ResultError carrying a
 * CancellationException, with LoadingState(false) emitted next to the outcome.
 */
package com.sybelix.common.datasource.network

import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.members.cancel.CancelMemberInviteRequest
import com.sybelix.common.datasource.network.retrofit.CommonWebServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

internal fun cancelInvite(
    commonWebServices: CommonWebServices,
    errorUtils: ErrorParser,
    token: String,
    id: String
) = flow<Any> {
    emit(LoadingState(true))
    try {
        val response = commonWebServices.cancelInvite(
            token,
            id,
            CancelMemberInviteRequest(true),
        )
        Logger.log()
        if (response.raw().isSuccessful) {
            emit(ResultSuccess(response.body()!!))
        } else {
            val apiError = errorUtils.parseError(response)
            // Only the first parsed message is used, so a message list of ["A", "B"] yields an
            // error reading "A".
            if (apiError.message.isNotEmpty()) {
                val errorString = apiError.message[0]
                emit(ResultError(CancellationException(errorString)))
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        // On an exception, LoadingState(false) comes before the error, which is the reverse of the
        // order on the normal path.
        emit(LoadingState(false))
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(ResultError(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
