/*
 * Requests a payment order id as a cold flow that runs only when collected. It emits a loading
 * start, then either the whole response body as success or the first server message as error, then
 * a loading end. Any exception instead yields an error built from getErrorMessage, followed by the
 * loading end.
 */
package com.sybelix.common.datasource.network

import com.sybelix.common.business.domain.utils.getErrorMessage
import com.sybelix.common.datasource.network.models.razorpayPayment.GetOrderIdNetworkRequest
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import app.result.LoadingState
import app.result.ResultError
import app.result.ResultSuccess

private fun CommonRetrofitServiceImpl.getOrderIdFlow(
    request: GetOrderIdNetworkRequest,
    accessToken: String
) = flow {
    try {
        val gson = Gson()
        gson.toJson(request)
        println("request $request")
        emit(LoadingState(true))
        val response = commonWebServices.getOrderId(accessToken, request)
        if (response.isSuccessful) {
            println("request ${response.body()}")
            // Unlike the notification list, the full body is emitted, not a data field. A missing
            // body throws into the catch below.
            emit(ResultSuccess(response.body()!!))
        } else {
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()) {
                emit(ResultError(CancellationException(error.message[0])))
            } else {
                emit(ResultError(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.toString()
        // The error is emitted before the loading end here, the reverse of the notification-list
        // catch. It is emitted unconditionally.
        emit(ResultError(CancellationException(getErrorMessage(e))))
        emit(LoadingState(false))
    }
}
