/*
 * Sends the createTorneTo request and relays the outcome to the collector as loading, result and
 * error states, in that order.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.torneto.TorneToNetworkRequest
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun TradingRetrofitServiceImpl.createTorneToFlow(
    collector: FlowCollector<Any>,
    token: String,
    request: TorneToNetworkRequest
) {
    try {
        collector.emit(app.result2.LoadingState(true))
        val response = webServices.createTorneTo(token, request)
        // The body is read only on a successful status. A failed status goes through errorUtils
        // instead.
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
        // The exception is first turned into a message by CommonUtils.getErrorMessage, then
        // wrapped in a CancellationException, like on the HTTP error path.
        if (exception.message.toString().length > 0) {
            val errorMessage = CommonUtils.getErrorMessage(exception)
            collector.emit(app.result2.Error(CancellationException(errorMessage)))
        }
        collector.emit(app.result2.LoadingState(false))
    }
}
