/*
 * Sends a SoltaTecNetworkRequest through commonWebServices.soltaTec as a cold flow. It emits
 * loading, then either the response body or the first server error message, then the loading end.
 * Exceptions are reported only with a fixed generic message.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.datasource.network.models.soltaTec.SoltaTecNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import logging.Logger
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

private fun CommonRetrofitServiceImpl.getPanVerifiedFlow(
    authToken: String,
    request: SoltaTecNetworkRequest
) = flow {
    Logger.tree().debug()
    // This emit sits outside the try, so only the network call and the result handling are covered
    // by the catch.
    emit(LoadingState(true))
    try {
        val response = commonWebServices.soltaTec(authToken, request)

        if (response.isSuccessful) {
            Logger.tree().debug()
            emit(ResultSuccess(response.body()!!))
        } else {
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()){
                error.message.toString()
                emit(ResultError(CancellationException(error.message[0])))
            }else{
                error.message.toString()
                emit(ResultError(CancellationException("Something went wrong")))
            }

        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        emit(LoadingState(false))
        e.toString()
        // The exception's own text is dropped. A network failure and a missing body both produce
        // the same "Something went wrong" error, emitted after the loading end.
        emit(ResultError(CancellationException("Something went wrong")))
    }
}
