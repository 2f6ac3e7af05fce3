/*
 * Runs the getManagers web call as a cold flow, so nothing happens until it is collected. It emits
 * LoadingState(true) first, then either ResultSuccess with the unwrapped body or a ResultError,
 * and ends loading with LoadingState(false).
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.common.datasource.network.models.getManagers.GetManagersNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import logging.Logger

private fun CommonRetrofitServiceImpl.getManagers(
    token: String,
    getManagersNetworkRequest: GetManagersNetworkRequest
) = flow {
    Logger.log()
    emit(LoadingState(true))
    try {
        val result = commonWebServices.getManagers(token, getManagersNetworkRequest)
        if (result.isSuccessful) {
            Logger.log()
            emit(ResultSuccess(result.body()!!))
            emit(LoadingState(false))
        } else {
            Logger.log()
            with(errorUtils.parseError(result)) {
                if (message.isNotEmpty()) {
                    // Only the first parsed error message is passed on; when there is none, a
                    // fixed fallback text is used.
                    emit(ResultError(CancellationException(message.get(0))))
                } else {
                    emit(ResultError(CancellationException("Something went wrong")))
                }
            }
            emit(LoadingState(false))
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        emit(LoadingState(false))
        // When the exception gives an empty message, collectors see only the loading end and no
        // error.
        if (getErrorMessage(exception).isNotEmpty()) {
            emit(ResultError(CancellationException(getErrorMessage(exception))))
        }
    }
}
