/*
 * Asks the server to cancel a sell offer, identified by trade lead and business. It reports the
 * call through a cold Flow of Resource values that only runs when collected, following the same
 * loading, result, loading-off pattern as the cancel-or-reject flow.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TradingRetrofitServiceImpl.cancelSellOfferFlow(
    authToken: String,
    tradeLeadId: String,
    businessId: String
): Flow<Resource<Any?>> =
    flow {
        try {
            emit(LoadingState(true))
            val response = webServices.cancelSellOffer(authToken,tradeLeadId,businessId)
            if (response.raw().isSuccessful) {
                emit(Success(response.body()!!))
            } else {
                // A non-2xx reply becomes an Error carrying the first parsed message. If the
                // server sent none, a fixed text is used instead.
                val errorData = errorUtils.parseError(response)
                emit(
                    Error(
                        CancellationException(
                            if (errorData.message.isNotEmpty()) errorData.message[0] else "Something went wrong"
                        )
                    )
                )
            }
            emit(LoadingState(false))
        } catch (e: java.lang.Exception) {
            val errorMessage = CommonUtils.getErrorMessage(e)
            if (errorMessage.isNotEmpty()) {
                emit(Error(CancellationException(errorMessage)))
            }
            // The loading flag is cleared on both paths, so collectors see loading end even after
            // a failure.
            emit(LoadingState(false))
        }

    }
