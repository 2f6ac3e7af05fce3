/*
 * Fetches the details of one received trade request from the web service and reports progress as
 * values emitted into the calling flow. It emits LoadingState(true), then either Success holding
 * the response body or Error wrapping a message, and ends with LoadingState(false) on the success,
 * HTTP-error and exception paths alike.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.viewReceivedTradeRequestDetailsFlow(
    tradingRetrofitServiceImpl: TradingRetrofitServiceImpl,
    token: String,
    tradeRequestId: String
) {
    try {
        emit(LoadingState(true))
        val response =
            tradingRetrofitServiceImpl.webServices.viewReceivedTradeRequestDetails(token,tradeRequestId)
        val okResponse = response.raw()
        val apiResponse = response.body()
        // Success is judged by the raw HTTP status, where 200 to 299 passes, so a 404 reaches the
        // error branch even if a body was returned.
        when (okResponse.isSuccessful) {
            true -> {
                emit(Success(apiResponse!!))
            }
            false -> {
                val errorMessageResponse: APIError = tradingRetrofitServiceImpl.errorUtils.parseError(response)
                if (!errorMessageResponse.message.isEmpty()) {
                    // Only the first server message is shown, and an empty list falls back to the
                    // fixed text below.
                    val serverErrorMsgString = errorMessageResponse.message[0]
                    emit(Error(CancellationException(serverErrorMsgString)))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
            }
        }
        emit(LoadingState(false))
    } catch (cause: Exception) {
        cause.printStackTrace()
        // If the derived message is empty, no Error is emitted and the collector sees only the
        // closing LoadingState(false).
        if (CommonUtils.getErrorMessage(cause).length > 0) {
            CommonUtils.getErrorMessage(cause).run {
                emit(Error(CancellationException(this)))
            }
        }
        emit(LoadingState(false))
    }
}
