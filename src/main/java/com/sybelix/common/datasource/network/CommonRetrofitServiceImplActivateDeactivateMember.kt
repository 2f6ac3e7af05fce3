/*
 * Builds a cold flow that asks the web service to activate or deactivate one member and reports
 * each stage to the collector. A collection emits a loading start, then either a success holding
 * the response body or an error wrapping a message, then a loading end. When the call throws, the
 * catch emits the loading end and then an error, but only if a message can be extracted.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.members.activateDeactivate.ActivateDeactivateMemberRequest
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import java.util.concurrent.CancellationException

internal fun CommonRetrofitServiceImpl.activateDeactivateMemberFlow(
    id: String,
    token: String,
    request: ActivateDeactivateMemberRequest
) = flow {
    // Emitted before the try, so the collector sees the loading start ahead of any outcome, even
    // one that comes from an exception.
    emit(LoadingState(true))
    try {
        Logger.log()
        val response = commonWebServices.activateDeactivateMember(
            accessToken = token,
            memberId = id,
            activateDeactivateMemberRequest = request
        )
        // Request URL of the raw response, read for logging
        with(response.raw()) { this.request.url }.also {
            Logger.log()
        }
        val data = response.body()
        if (response.isSuccessful) {
            data.toString().also {
                // A successful response with a null body throws here, and the catch then reports
                // it.
                emit(ResultSuccess(data!!))
            }
        } else {
            val error = errorUtils.parseError(response)
            // Only the first parsed message is surfaced. An empty list falls back to the fixed
            // text.
            if (error.message.isNotEmpty()) {
                error.message[0].also {
                    emit(ResultError(CancellationException(it)))
                }
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(LoadingState(false))
        val error = CommonUtils.getErrorMessage((e))
        if (error.isNotEmpty()) {
            emit(ResultError(CancellationException(error)))
        }
    }
}
