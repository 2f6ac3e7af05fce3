package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import result.Result

/**
 * Each collection issues one getTransactionLogs request for businessId and tradeId, wrapped
 * between LoadingState(true) and LoadingState(false).
 */
internal fun transactionLogsFlow(
    webServices: TradingWebServices,
    errorUtils: ErrorUtils,
    authToken: String,
    businessId : String,
    tradeId : String

) = flow<Result<TransactionLogsListResponse>> {
    try {
        emit(Result.LoadingState(true))
        val networkResponse = webServices.getTransactionLogs(authToken,businessId,tradeId)
        if (networkResponse.isSuccessful) {
            networkResponse.body().toString()
            // body() can be null on a successful response such as 204; the !! throws here, and the
            // catch below turns that into an error result.
            emit(Result.Success(networkResponse.body()!!))
        } else {
            val errorResponse = errorUtils.parseError(networkResponse)
            if (errorResponse.message.isNotEmpty()) {
                // Only the first message is shown; an empty list falls back to the generic text.
                emit(Result.Error(CancellationException(errorResponse.message[0])))
            } else {
                emit(Result.Error(CancellationException("Something went wrong")))
            }
        }
        emit(Result.LoadingState(false))
    } catch (e: Exception) {
        // A null message becomes "null" via toString(), so this still emits; only an empty message
        // suppresses the error.
        if (e.message.toString().length > 0) {
            emit(Result.Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(Result.LoadingState(false))
    }
}
