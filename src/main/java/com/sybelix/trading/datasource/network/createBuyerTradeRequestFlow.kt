/*
 * Runs the create-buyer-trade-request call as a series of emissions on the caller's collector. It
 * emits LoadingState(true), then either Success with the response body or Error wrapping a
 * CancellationException, then LoadingState(false).
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.tradeRequest.buy.CreateBuyerTradeRequestNetwork
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun TradingRetrofitServiceImpl.createBuyerTradeRequestFlow(
    collector: FlowCollector<Any>,
    token: String,
    request: CreateBuyerTradeRequestNetwork
) {
    try {
        collector.emit(app.result2.LoadingState(true))
        val response = webServices.createBuyerTradeRequest(token, request)
        // Success is judged on the raw HTTP response. Otherwise only the first parsed error
        // message is reported, with a fixed text when there are none.
        if (response.raw().isSuccessful) {
            val res = response.body()!!
            collector.emit(app.result2.Success(res))
        } else {
            val errorMessage = errorUtils.parseError(response).message
            if (errorMessage.isNotEmpty()) {
                collector.emit(app.result2.Error(CancellationException(errorMessage[0])))
            } else {
                collector.emit(app.result2.Error(CancellationException("Something went wrong")))
            }
        }
        collector.emit(app.result2.LoadingState(false))
    } catch (exception: Exception) {
        // A null message becomes the text "null" here, so only an exception with an empty message
        // skips the Error emission.
        if (exception.message.toString().length > 0) {
            val errorMessage = CommonUtils.getErrorMessage(exception)
            collector.emit(app.result2.Error(CancellationException(errorMessage)))
        }
        collector.emit(app.result2.LoadingState(false))
    }
}
