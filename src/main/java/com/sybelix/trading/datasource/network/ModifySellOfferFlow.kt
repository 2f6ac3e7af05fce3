/*
 * Collecting this flow sends one modify-sell-offer request and emits its states in order: loading
 * on, then either the response body wrapped as a success or an error, then loading off. The whole
 * request object goes to outer.webServices, and non-successful responses are turned into error
 * messages through outer.errorUtils.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.trading.datasource.network.models.selloffer.ModifySellOfferNetworkRequest
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class ModifySellOfferFlow(
    private val outer: TradingRetrofitServiceImpl,
    private val token: String,
    private val request: ModifySellOfferNetworkRequest
): Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        try {
            collector.emit(LoadingState(true))
            // Unlike the wallet-details flow, the whole request object is passed to the call
            // rather than a single field.
            val response = outer.webServices.modifySellOffer(token, request)
            if (response.isSuccessful) {
                collector.emit(Success(response.body()!!))
            } else {
                val error = outer.errorUtils.parseError(response)
                if (error.message.isNotEmpty()) {
                    // When errorUtils yields several messages, only the first one is kept.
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
            // Loading off is emitted on the exception path as well, so collectors never remain in
            // the loading state after a failure.
            collector.emit(LoadingState(false))
        }
    }
}
