package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Cold flow: each collector triggers one getTradeLeadUnit call with the given token, preceded by
 * LoadingState(true) and normally closed by LoadingState(false).
 */
internal fun tradeLeadUnitFlow(
    webServices: TradingWebServices,
    errorUtils: ErrorUtils,
    token: String
) = flow<Result<TradeLeadUnitList>> {
    try {
        emit(Result.LoadingState(true))
        val networkResponse = webServices.getTradeLeadUnit(token)
        if (networkResponse.isSuccessful) {
            networkResponse.body().toString()
            emit(Result.Success(networkResponse.body()!!))
        } else {
            val errorResponse = errorUtils.parseError(networkResponse)
            if (errorResponse.message.isNotEmpty()) {
                // Only the first server message is surfaced; it is wrapped in
                // CancellationException so Result.Error carries it as the message.
                emit(Result.Error(CancellationException(errorResponse.message[0])))
            } else {
                emit(Result.Error(CancellationException("Something went wrong")))
            }
        }
        emit(Result.LoadingState(false))
    } catch (e: Exception) {
        // e.message.toString() turns a null message into "null", so this branch still emits for
        // null messages; only an empty message is skipped.
        if (e.message.toString().length > 0) {
            emit(Result.Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        // Emitted on the failure path too, so collectors leave the loading state.
        emit(Result.LoadingState(false))
    }
}
