/*
 * Checks a trade request by id for a business and streams a typed CheckTradeRequestResponse
 * through a cold Flow of Resource values. Unlike the cancel flows, LoadingState(true) is emitted
 * before the try block. On an exception, the loading flag is cleared before any Error is emitted,
 * so collectors should not expect the Error to arrive while loading is still on.
 */
package com.sybelix.trading.datasource.network

import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.business.domain.model.tradeRequest.check.CheckTradeRequestResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TradingRetrofitServiceImpl.checkTradeRequestFlow(
    token: String,
    id: String,
    businessId: String
): Flow<Resource<CheckTradeRequestResponse>> =
    flow {
        emit(LoadingState(true))
        try {
            val response = webServices.checkTradeRequest(token, id, businessId)
            // The HTTP status alone decides the branch. A failed reply yields the first parsed
            // message, or a generic text when the list is empty.
            if (response.raw().isSuccessful) {
                val body = response.body()
                body?.data.toString()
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
            e.toString()
            emit(LoadingState(false))
            // If CommonUtils returns an empty message, the sequence ends with LoadingState(false)
            // alone and no Error.
            val errorMessage = CommonUtils.getErrorMessage(e)
            if (errorMessage.isNotEmpty()) {
                emit(
                    Error(
                        CancellationException(errorMessage)
                    )
                )
            }
        }

    }
