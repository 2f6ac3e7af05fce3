/*
 * Loads the details of one sent trade request and streams the outcome into the collecting flow.
 * The sequence is always opened by LoadingState(true). A 2xx status yields Success with the body.
 * A failed status yields Error carrying the first parsed server message or a fixed fallback. Any
 * thrown exception is printed and turned into Error when it has a message, and LoadingState(false)
 * closes every path.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.viewSentTradeRequestDetailsFlow(
    tradingRetrofitServiceImpl: TradingRetrofitServiceImpl,
    token: String,
    tradeRequestId: String
) {
    try {
        emit(LoadingState(true))
        val response =
            tradingRetrofitServiceImpl.webServices.viewSentTradeRequestDetails(token,tradeRequestId)
        val okResponse = response.raw()
        val apiResponse = response.body()
        when (okResponse.isSuccessful) {
            true -> {
                emit(Success(apiResponse!!))
            }
            false -> {
                val errorMessageResponse: APIError = tradingRetrofitServiceImpl.errorUtils.parseError(response)
                // An error body parsed with no messages still produces an Error, using the generic
                // text.
                if (!errorMessageResponse.message.isEmpty()) {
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
        // The message is derived twice, once to test it and once to emit it.
        if (CommonUtils.getErrorMessage(cause).length > 0) {
            CommonUtils.getErrorMessage(cause).run {
                emit(Error(CancellationException(this)))
            }
        }
        emit(LoadingState(false))
    }
}
