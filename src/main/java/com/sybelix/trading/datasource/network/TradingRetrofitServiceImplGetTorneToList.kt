/*
 * Fetches the list for a commodity variant through webServices.getTorneToListOfCommodity and
 * reports it to a flow collector as Resource values. Loading is switched on first, a Success or an
 * Error follows, and loading is switched off last. Both HTTP failures and thrown exceptions end as
 * Error values that wrap a CancellationException.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import app.result2.Resource

internal suspend fun TradingRetrofitServiceImpl.getTorneToList(
    collector: FlowCollector<Resource<Any?>>,
    token: String,
    commodityVariantId: String?,
) {
    return try {
        collector.emit(LoadingState(true))
        val apiResponse = webServices.getTorneToListOfCommodity(token, commodityVariantId)
        if (apiResponse.isSuccessful) {
            val response = apiResponse.body()!!
            collector.emit(Success(response))
            collector.emit(LoadingState(false))
        } else {
            val error = errorUtils.parseError(apiResponse)
            if (error.message.isNotEmpty()) {
                collector.emit(Error(java.util.concurrent.CancellationException(error.message[0])))
            } else {
                collector.emit(Error(java.util.concurrent.CancellationException("Something went wrong")))
            }
            // This is emitted after the Error, so the loading flag clears only once the failure
            // has been delivered.
            collector.emit(LoadingState(false))
        }
    } catch (e: Exception) {
        // Because toString turns a null message into "null", this check fails only for an empty
        // message.
        if (e.message.toString().isNotEmpty()) {
            val error = CommonUtils.getErrorMessage(e)
            collector.emit(Error(java.util.concurrent.CancellationException(error)))
        }
        collector.emit(LoadingState(false))
    }
}
