/*
 * Wraps one invite-member call in a cold flow, so the request is sent each time the flow is
 * collected. A collector sees LoadingState(true), then a ResultSuccess with the body or a
 * ResultError from the parsed error body, then LoadingState(false). Any exception goes to the
 * catch, which clears loading before it reports an error.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.members.inviteMember.InviteMemberRequest
import kotlinx.coroutines.flow.flow
import logging.Logger
import java.util.Objects
import java.util.concurrent.CancellationException

/* Sends a member invitation, emitting loading, success or error states. */
internal fun inviteMemberFlow(
    service: CommonRetrofitServiceImpl,
    accessToken: String,
    request: InviteMemberRequest,
) = flow {
    // Sent outside the try, so collectors still get the loading start even if the call throws.
    emit(LoadingState(true))
    try {
        val commonWebServicesResponse = service.commonWebServices.inviteMember(accessToken, request)
        val requestToLog = Objects.toString(request)
        Logger.log()
        val requestHeaders = commonWebServicesResponse.raw().request.headers
        Logger.log()
        if (commonWebServicesResponse.isSuccessful) {
            // A null body on a successful response throws here, and the catch turns that into an
            // error state.
            emit(ResultSuccess(data = commonWebServicesResponse.body()!!))
        } else {
            val errorResponse = service.errorUtils.parseError(commonWebServicesResponse)
            if (errorResponse.message.isNotEmpty()) {
                // Only the first message of the parsed error is shown; an empty list falls back to
                // the fixed text.
                emit(ResultError(exception = CancellationException(errorResponse.message[0])))
            } else {
                emit(ResultError(exception = CancellationException("Something went wrong")))
            }
        }

        emit(LoadingState(false))
    } catch (e: Exception) {

        e.printStackTrace()
        emit(LoadingState(false))
        // If no message can be derived from the exception, the collector gets only
        // LoadingState(false) and no error.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(
                    ResultError(
                            exception = CancellationException(
                        CommonUtils.getErrorMessage(
                            e
                        )
                    )
                )
            )
        }
    }
}
