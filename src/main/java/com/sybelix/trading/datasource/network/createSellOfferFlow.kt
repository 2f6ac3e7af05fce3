/*
 * Sends a create-sell-offer request and reports its progress through the given collector:
 * LoadingState(true), then Success or Error, then LoadingState(false).
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.selloffer.CreateSellOfferNetworkRequest
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun TradingRetrofitServiceImpl.createSellOfferFlow(
    collector: FlowCollector<Any>,
    token: String,
    request: CreateSellOfferNetworkRequest
) {
    try {
        // Emitted before the suspending call, so the collector can show progress while the request
        // is in flight.
        collector.emit(app.result2.LoadingState(true))
        val response = webServices.createSellOffer(token, request)
        if (response.raw().isSuccessful) {
            val res = response.body()!!
            collector.emit(app.result2.Success(res))
        } else {
            // When the parsed error carries several messages, only index 0 reaches the Error. An
            // empty list falls back to a fixed message.
            val errorMessage = errorUtils.parseError(response).message
            if (errorMessage.isNotEmpty()) {
                collector.emit(app.result2.Error(CancellationException(errorMessage[0])))
            } else {
                collector.emit(app.result2.Error(CancellationException("Something went wrong")))
            }
        }
        collector.emit(app.result2.LoadingState(false))
    } catch (exception: Exception) {
        if (exception.message.toString().length > 0) {
            val errorMessage = CommonUtils.getErrorMessage(exception)
            collector.emit(app.result2.Error(CancellationException(errorMessage)))
        }
        // Emitted whether or not an Error was emitted above, so loading is cleared on the
        // exception path too.
        collector.emit(app.result2.LoadingState(false))
    }
}
