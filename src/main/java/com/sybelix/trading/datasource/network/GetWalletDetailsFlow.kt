/*
 * Each collection makes one wallet-details request and reports it as a sequence of states: a
 * loading-on marker, then a success carrying the response body or an error, then a loading-off
 * marker. The call goes through outer.webServices, and failed responses are parsed by
 * outer.errorUtils.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.walletDetails.WalletDetailsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class GetWalletDetailsFlow(
    private val outer: TradingRetrofitServiceImpl,
    private val token: String,
    private val request: WalletDetailsRequest
): Flow<Any>{
    override suspend fun collect(collector: FlowCollector<Any>) {
        try {
            collector.emit(LoadingState(true))
            // Only the businessId from the request is sent, together with the token.
            val response = outer.webServices.getWalletDetails(token, request.businessId)
            if (response.isSuccessful) {
                // A null body makes !! throw; the catch block below handles it and still emits the
                // loading-off marker.
                collector.emit(Success(response.body()!!))
            } else {
                val error = outer.errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    // Only the first parsed message is shown to the collector; an empty message
                    // list falls back to the fixed text below.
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
            collector.emit(LoadingState(false))
        }
    }
}
