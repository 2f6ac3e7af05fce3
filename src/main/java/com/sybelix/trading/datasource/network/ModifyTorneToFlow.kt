/*
 * Wraps a single modifyTorneTo call with a ModifyBuyBidRequest as a flow that emits loading on,
 * then a success with the body or an error, then loading off. It follows the same shape as the
 * other request flows and uses the owning service's webServices and errorUtils.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.datasource.network.models.torneto.ModifyBuyBidRequest
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class ModifyTorneToFlow(
    private val outer: TradingRetrofitServiceImpl,
    private val token: String,
    private val request: ModifyBuyBidRequest
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        try {
            collector.emit(LoadingState(true))
            val response = outer.webServices.modifyTorneTo(token, request)
            if (response.isSuccessful) {
                // If the body is null, !! throws and control passes to the catch block.
                collector.emit(Success(response.body()!!))
            } else {
                val error = outer.errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    // Only the first parsed message is used, and an empty list falls back to a
                    // generic message.
                    collector.emit(Error(CancellationException(error.message[0])))
                } else {
                    collector.emit(Error(CancellationException("Something went wrong")))
                }
            }
            collector.emit(LoadingState(false))
        } catch (e: Exception) {
            // Only report failures that carry a message
            if (e.message.toString().isNotEmpty()) {
                collector.emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
            }
            // This runs whether or not an error was emitted, which ends the loading state.
            collector.emit(LoadingState(false))
        }
    }
}
