/*
 * Posts a new bank account for a buyer under the given business id and streams the outcome to a
 * flow collector. The collector gets loading-true, then Success with the body or Error with a
 * message, then loading-false.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.myTrade.buy.payment.AddBuyerBankAccountNetworkRequest
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun TradingRetrofitServiceImpl.emitAddBuyerBankAccount(
    collector: FlowCollector<Any>,
    token: String,
    request: AddBuyerBankAccountNetworkRequest,
    businessId: String
) {
    try {
        collector.emit(LoadingState(isLoading = true))
        val promise = webServices.addBuyerBankAccount(token, request, businessId);

        // The call is awaited before this check, so status and body come from one finished
        // response; a 2xx reply with no body throws at !! and lands in the catch block.
        if (promise.raw().isSuccessful) {
            promise.body()!!.let {
                collector.emit(value = Success(it))
            }
        } else {
            val apiError: APIError = errorUtils.parseError(promise)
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
        // Here loading-false is emitted before the error message, the reverse of the try path; if
        // getErrorMessage returns an empty string, no Error is emitted at all.
        collector.emit(LoadingState(isLoading = false))
        if (CommonUtils.getErrorMessage(ex).length > 0) {
            val message = CommonUtils.getErrorMessage(ex)
            collector.emit(value = Error(CancellationException(message)))
        }
    }
}
