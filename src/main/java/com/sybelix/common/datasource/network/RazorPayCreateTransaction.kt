/*
 * Creates a payment transaction from the request with the access token and exposes the result as a
 * flow of states. Unlike the other calls, loading-on is emitted inside the try block, and on an
 * exception the error comes before loading-off.
 */
package com.sybelix.common.datasource.network

import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess
import com.sybelix.common.datasource.network.models.razorpayPayment.CreateTransactionNetworkRequest
import kotlinx.coroutines.flow.flow

fun CommonRetrofitServiceImpl.razorPayCreateTransaction(
    request: CreateTransactionNetworkRequest,
    accessToken: String
) = flow {
    try {
        println("request ${request}")
        emit(LoadingState(true))
        val response = commonWebServices.createTransaction(accessToken, request)
        if (response.isSuccessful) {
            emit(ResultSuccess(data = response.body()!!))
        } else {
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
        // Rethrowing lets coroutine cancellation reach the collector instead of becoming an error
        // state, since kotlinx's CancellationException is this same type.
        if (e is java.util.concurrent.CancellationException) throw e
        e.toString()
        val msg = com.sybelix.common.business.domain.utils.CommonUtils.getErrorMessage(e)
        // This error is emitted even when the derived message is empty, unlike the other calls.
        emit(ResultError(exception = java.util.concurrent.CancellationException(msg)))
        emit(LoadingState(false))
    }
}
