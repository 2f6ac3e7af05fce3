/*
 * Sends a buyer's acceptance of a trade request to the server and reports progress to a flow
 * collector as a sequence of states. The sequence is a loading-true state, then either Success
 * carrying the response body or Error carrying one message, then a loading-false state. Server
 * error replies become messages through errorUtils.parseError, and thrown exceptions through
 * CommonUtils.getErrorMessage.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.bidDetails.BuyerAccept.AcceptBuyerTradeRequestNetwork
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun TradingRetrofitServiceImpl.emitAcceptBuyerTradeRequest(
    collector: FlowCollector<Any>,
    token: String,
    request: AcceptBuyerTradeRequestNetwork
) {
    try {
        collector.emit(LoadingState(isLoading = true))
        val promise = webServices.acceptBuyerTradeRequest(token, request)
        val response = promise.raw()
        val resp = promise.body()
        // isSuccessful checks that the raw HTTP status is in 200..299; a successful reply with a
        // null body throws at !! and is handled by the catch block below.
        if (response.isSuccessful) {
            resp.toString()
            resp!!.let {
                val data = it
                collector.emit(value = Success(data))
            }
        } else {
            val apiError: APIError = errorUtils.parseError(promise)
            // Only the first entry of the error's message list is shown; an empty list falls back
            // to a generic text.
            if (apiError.message.isNotEmpty()) {
                val message = apiError.message[0]
                collector.emit(value = Error(CancellationException(message)))
            } else {
                collector.emit(
                    value = Error(
                        CancellationException(
                            "Something went wrong"
                        )
                    )
                )
            }
        }
        collector.emit(LoadingState(isLoading = false))
    } catch (ex: Exception) {
        ex.toString()
        if (CommonUtils.getErrorMessage(ex).length > 0) {
            val message = CommonUtils.getErrorMessage(ex)
            collector.emit(value = Error(CancellationException(message)))
        }
        collector.emit(LoadingState(isLoading = false))

    }
}
