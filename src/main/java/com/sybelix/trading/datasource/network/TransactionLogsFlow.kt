/*
 * Wraps the transaction log request for one trade and business in a cold flow: LoadingState(true)
 * comes first, then Success with the body or an Error, and LoadingState(false) comes last on every
 * path.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.trading.datasource.network.models.transactionlogs.TransactionLogsResponse
import app.result2.Success
import app.result2.LoadingState
import app.result2.Error
import app.result.ErrorParser
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import app.result2.Resource

internal fun transactionLogsFlow(
    webServices: TradingWebServices,
    errorUtils: ErrorParser,
    authToken: String,
    businessId : String,
    tradeId : String

) = flow<Resource<TransactionLogsResponse>> {
    try {
        emit(LoadingState(true))
        val networkResponse = webServices.getTransactionLogs(authToken, tradeId = tradeId, businessId = businessId)
        if (networkResponse.isSuccessful) {
            networkResponse.body().toString()
            // A null body makes !! throw, so the flow ends up in the catch branch.
            emit(Success(networkResponse.body()!!))
        } else {
            val errorResponse = errorUtils.parseError(networkResponse)
            if (errorResponse.message.isNotEmpty()) {
                // Only the first parsed message is used; an empty message list gets the fixed
                // fallback text below.
                emit(Error(CancellationException(errorResponse.message[0])))
            } else {
                emit(Error(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // A null message still passes here as "null"; only an empty message skips the Error and
        // emits just the loading stop.
        if (e.message.toString().length > 0) {
            emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
