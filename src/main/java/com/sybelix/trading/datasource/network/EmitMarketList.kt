/*
 * Runs the market-list request for a token and state and emits the same sequence as
 * emitDistrictList: LoadingState(true), then Success with the body or Error with a message, then
 * LoadingState(false).
 */
package com.sybelix.trading.datasource.network

import app.result.ErrorParser
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.retrofit.TradingWebServices
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal suspend fun FlowCollector<Resource<Any>>.emitMarketList(
    webServices: TradingWebServices,
    errorParser: ErrorParser,
    token: String,
    state: String
) {
    emit(LoadingState(true))
    try {
        val webResponse = webServices.getMarketList(token, state)
        val apiResponse = webResponse.raw()
        val response = webResponse.body()
        if (apiResponse.isSuccessful) {
            emit(Success(checkNotNull(response)))
            emit(LoadingState(false))
        } else {
            val error = errorParser.parseError(webResponse)
            // A 404, for instance, lands here; only the first parsed message becomes the Error
            // text, and an empty list falls back to the fixed generic text.
            if (error.message.isNotEmpty())
                emit(Error(CancellationException(error.message[0])))
            else
                emit(Error(CancellationException("Something went wrong")))
            emit(LoadingState(false))
        }
    } catch (e: Exception) {
        if (!e.message.isNullOrEmpty()) {
            emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
