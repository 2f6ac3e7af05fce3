/*
 * Asks the server to add money to a wallet as described by the request and reports the result to a
 * flow collector. It follows the same sequence of loading-true, then Success or Error, then
 * loading-false, as the other emit functions on TradingRetrofitServiceImpl.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.walletDetails.WalletAddMoneyRequest
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun TradingRetrofitServiceImpl.emitAddMoneyToWallet(
    collector: FlowCollector<Any>,
    token: String,
    request: WalletAddMoneyRequest
) {
    try {
        collector.emit(LoadingState(isLoading = true))
        val promise = webServices.addMoneyToWallet(token, request)
        val response = promise.raw()
        val resp = promise.body()
        if (response.isSuccessful) {
            resp.toString()
            resp!!.let {
                val data = it
                collector.emit(value = Success(data))
            }
        } else {
            // parseError builds an APIError from the failed response; its first message, if there
            // is one, becomes the Error text, and otherwise a generic text is used.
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
        // getErrorMessage is called twice, once to test and once to read; when it yields an empty
        // string, only the loading-false state follows, so the collector sees no Error.
        if (CommonUtils.getErrorMessage(ex).length > 0) {
            val message = CommonUtils.getErrorMessage(ex)
            collector.emit(value = Error(CancellationException(message)))
        }
        collector.emit(LoadingState(isLoading = false))

    }
}
