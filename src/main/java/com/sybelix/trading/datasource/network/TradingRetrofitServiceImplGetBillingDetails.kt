/*
 * Fetches a business's billing details through webServices and reports the outcome to a flow
 * collector as a series of Resource values. A LoadingState(true) comes first and a
 * LoadingState(false) comes last, with a Success or an Error between them.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Success
import app.result2.Resource

internal suspend fun TradingRetrofitServiceImpl.getBillingDetails(
    collector: FlowCollector<Resource<Any?>>,
    token: String,
    businessId: String,
) {
    return try {
        collector.emit(LoadingState(true))
        val apiResponse = webServices.getBillingDetails(token, businessId)
        if (apiResponse.isSuccessful) {
            // If the body is null, this assertion throws. The catch block below then turns that
            // into an Error.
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
            collector.emit(LoadingState(false))
        }
    } catch (e: Exception) {
        // A null message still becomes the text "null" here, so the Error is skipped only when the
        // message is exactly empty.
        if (e.message.toString().isNotEmpty()) {
            val error = CommonUtils.getErrorMessage(e)
            collector.emit(Error(java.util.concurrent.CancellationException(error)))
        }
        collector.emit(LoadingState(false))
    }
}
