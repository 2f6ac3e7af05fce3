/*
 * Sends a cancel-or-reject trade request and reports its progress and outcome as Resource values
 * through a cold Flow, so nothing is sent until a collector subscribes. A collection sees
 * LoadingState(true), then a result, then LoadingState(false).
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.tradeRequest.cancel.CancelTradeRequestNetwork
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TradingRetrofitServiceImpl.cancelRejectTradeRequestFlow(
    token: String,
    request: CancelTradeRequestNetwork
): Flow<Resource<Any?>> =
    flow {
        try {
            emit(LoadingState(true))
            val response = webServices.cancelOrRejectTradeRequest(token, request)
            // Success follows the raw HTTP status. On failure, only the first server message is
            // shown, or a generic text when none came.
            if (response.raw().isSuccessful) {
                response.body().toString()
                emit(Success(response.body()!!))
            } else {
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
            // An exception with an empty message emits no Error, so the collector sees only the
            // loading flag clear.
            if (errorMessage.isNotEmpty()) {
                emit(Error(CancellationException(errorMessage)))
            }
            emit(LoadingState(false))
        }

    }
