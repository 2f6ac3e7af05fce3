/*
 * Fetches the details for one trade lead through webServices and streams the result to a flow
 * collector as Resource values. The order is loading on, then Success or Error, then loading off,
 * whichever path runs.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import app.result2.Resource

internal suspend fun TradingRetrofitServiceImpl.getTorneToDetails(
    collector: FlowCollector<Resource<Any?>>,
    token: String,
    tradeLeadId: String?,
) {
    return try {
        collector.emit(LoadingState(true))
        val apiResponse = webServices.getTorneToDetails(token, tradeLeadId)
        if (apiResponse.isSuccessful) {
            val response = apiResponse.body()!!
            collector.emit(Success(response))
            collector.emit(LoadingState(false))
        } else {
            val error = errorUtils.parseError(apiResponse)
            // Only the first message parsed from the server's error is shown. An empty message
            // list falls back to the fixed generic text.
            if (error.message.isNotEmpty()) {
                collector.emit(Error(java.util.concurrent.CancellationException(error.message[0])))
            } else {
                collector.emit(Error(java.util.concurrent.CancellationException("Something went wrong")))
            }
            collector.emit(LoadingState(false))
        }
    } catch (e: Exception) {
        if (e.message.toString().isNotEmpty()) {
            val error = CommonUtils.getErrorMessage(e)
            collector.emit(Error(java.util.concurrent.CancellationException(error)))
        }
        // This runs whether or not an Error was emitted, so the loading flag is cleared on the
        // exception path too.
        collector.emit(LoadingState(false))
    }
}
