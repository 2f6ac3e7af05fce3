/*
 * Sends a wallet withdrawal request and reports the result to whoever collects this flow. The
 * token and request object go to the web service together. The raw HTTP status then picks between
 * emitting Success with the body and emitting Error with a server or fallback message. Exceptions
 * are caught, printed and mapped to Error when CommonUtils yields a non-empty message.
 * LoadingState(true) is emitted first and LoadingState(false) last on every path, so a collector
 * can toggle a progress indicator around it.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.walletDetails.WithdrawMoneyRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.withdrawMoneyFromWalletFlow(
    tradingRetrofitServiceImpl: TradingRetrofitServiceImpl,
    token: String,
    withdrawMoneyRequest: WithdrawMoneyRequest
) {
    try {
        emit(LoadingState(true))
        val response =
            tradingRetrofitServiceImpl.webServices.withdrawMoneyFromWallet(
                token,
                withdrawMoneyRequest
            )
        val okResponse = response.raw()
        val apiResponse = response.body()
        // The check uses the underlying HTTP response, so statuses 200 to 299 count as success
        // and, for example, a 400 goes to the error branch.
        when (okResponse.isSuccessful) {
            true -> {
                emit(Success(apiResponse!!))
            }
            false -> {
                val errorMessageResponse: APIError = tradingRetrofitServiceImpl.errorUtils.parseError(response)
                if (!errorMessageResponse.message.isEmpty()) {
                    // When the server returns several messages, only index 0 reaches the user.
                    val serverErrorMsgString = errorMessageResponse.message[0]
                    emit(Error(CancellationException(serverErrorMsgString)))
                } else {
                    emit(Error(CancellationException("Something went wrong")))
                }
            }
        }
        emit(LoadingState(false))
    } catch (cause: Exception) {
        cause.printStackTrace()
        if (CommonUtils.getErrorMessage(cause).length > 0) {
            CommonUtils.getErrorMessage(cause).run {
                emit(Error(CancellationException(this)))
            }
        }
        // Emitted even after a caught exception, so loading never stays on.
        emit(LoadingState(false))
    }
}
