/*
 * Calls the seller trade-request endpoint once and reports progress as a cold flow of result
 * states: a loading start, then either Success with the response body or an Error, then a loading
 * end. Exceptions from the call are turned into emitted values rather than thrown to the
 * collector.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.traderequestSell.CreateSellerTradeRequestNetwork
import kotlinx.coroutines.flow.flow
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import java.util.concurrent.CancellationException

fun TradingRetrofitServiceImpl.createSellerTradeRequestFlow(
    token: String,
    request: CreateSellerTradeRequestNetwork
) = flow {

    // Loading-start is emitted inside the try, so the collector sees it before the request begins.
    try {

        emit(
            LoadingState(isLoading = true)
        )

        val response = webServices.createSellerTradeRequest(
            token,
            request
        )
        val data = response.body()

        if (response.raw().isSuccessful) {
            data.toString()

            emit(
                Success(
                    data!!
                )
            )
        } else {
            val error = errorUtils.parseError(response)

            // Only the first server message is shown: for messages ["A","B"] the Error text is
            // "A".
            if (error.message.isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(error.message[0])
                    )
                )
            } else {
                emit(
                    Error(
                        CancellationException("Something went wrong")
                    )
                )
            }

        }

        emit(
            LoadingState(isLoading = false)
        )
    } catch (e: Exception) {

        // If the helper returns an empty message, no Error is emitted and the collector gets only
        // the loading end.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(
                Error(
                    CancellationException(
                        CommonUtils.getErrorMessage(e)
                    )
                )
            )
        }

        emit(
            LoadingState(isLoading = false)
        )
    }
}
