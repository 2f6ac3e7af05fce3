/*
 * Fetches the verification status for the given id as a cold flow, with one request per
 * collection. On the normal path the order is LoadingState(true), one result, then
 * LoadingState(false). An exception skips the result and goes to the catch, where loading is
 * cleared before any error is emitted.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

/* Fetches the user's verification status, emitting loading, success or error states. */
internal fun userVerificationStatusFlow(
    service: CommonRetrofitServiceImpl,
    authToken: String,
    id: String
) = flow {
    try {
        emit(LoadingState(true))

        val commonWebServicesResponse = service.commonWebServices.getUserVerificationStatus(authToken,id)

        if (commonWebServicesResponse.isSuccessful) {
            // body()!! throws on a null body; the catch below handles that, so the collector gets
            // an error state in place of a success.
            emit(
                ResultSuccess(
                    data = commonWebServicesResponse.body()!!
                )
            )
        } else {
            // Non-success responses are turned into messages by the service's error parser; the
            // first message is used, or the fixed fallback if there are none.
            val errorResponse = service.errorUtils.parseError(commonWebServicesResponse)

            if (errorResponse.message.isNotEmpty()){
                emit(
                    ResultError(
                        exception = CancellationException(
                            errorResponse.message[0]
                        )
                    )
                )
            } else {
                emit(
                    ResultError(
                        exception = CancellationException(
                            "Something went wrong"
                        )
                    )
                )
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(LoadingState(false))
        // An empty message suppresses the error, so LoadingState(false) is the last emission.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(
                ResultError(
                    exception = CancellationException(
                        CommonUtils.getErrorMessage(e)
                    )
                )
            )
        }
    }
}
