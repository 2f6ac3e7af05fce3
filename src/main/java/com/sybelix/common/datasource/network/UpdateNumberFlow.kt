/*
 * Sends an OtpVerifyNetworkRequest to update the number inside a cold flow, emitting
 * LoadingState(true), then ResultSuccess with the body or ResultError, then LoadingState(false).
 * The loading emission sits inside the try, so on any exception the error is logged and the flag
 * is cleared. A message from CommonUtils is emitted only if it is non-empty.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.common.datasource.network.models.verifyOtp.OtpVerifyNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun updateNumberFlow(
    service: CommonRetrofitServiceImpl,
    accessToken: String,
    request: OtpVerifyNetworkRequest
): Flow<Any> {
    return flow {

        try {
            emit(LoadingState(true))
            val response = service.commonWebServices.updateNumber(accessToken, request)

            if (response.raw().isSuccessful) {
                emit(ResultSuccess(response.body()!!))
            } else {
                // The server message reaches the collector as the message of a
                // CancellationException held by ResultError.
                val error = service.errorUtils.parseError(response)
                if (error.message.isNotEmpty())
                    emit(ResultError(CancellationException(error.message[0])))
                else
                    emit(ResultError(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))

        } catch (exception: Exception) {
            exception.printStackTrace()
            emit(LoadingState(false))

            if (CommonUtils.getErrorMessage(exception).isNotEmpty()) {
                emit(ResultError(CancellationException(CommonUtils.getErrorMessage(exception))))
            }
        }
    }
}
