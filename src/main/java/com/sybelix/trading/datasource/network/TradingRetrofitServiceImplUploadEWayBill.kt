/*
 * Wraps the e-way bill upload call in a cold Flow of Resource states, so each collection makes one
 * request. It emits LoadingState(true), then either Success with the response body or an Error
 * with a message, and LoadingState(false) as the last emission on every path.
 */
package com.sybelix.trading.datasource.network

import app.result2.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.EWayBillUploadRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TradingRetrofitServiceImpl.uploadEWayBillFlow(
    token: String,
    uploadRequest: EWayBillUploadRequest,
    businessId: String
): Flow<Resource<Any?>> {
    return flow {
        try {
            emit(app.result2.LoadingState(true))
            val response = webServices.uploadEwayBill(
                authorization = token, request = uploadRequest, businessId = businessId
            )
            val responseData = response.body()
            // Success is decided by the raw HTTP status, not by the body. A null body on a 2xx
            // response makes the !! throw, and the catch below then reports it as an Error.
            if (response.raw().isSuccessful) {
                emit(app.result2.Success(responseData!!))
                emit(app.result2.LoadingState(false))
            } else {
                val errResponse = errorUtils.parseError(response)
                // Only the first server message is shown, and an empty list falls back to the
                // generic text.
                if (errResponse.message.isNotEmpty()) {
                    emit(app.result2.Error(CancellationException(errResponse.message[0])))
                } else {
                    emit(app.result2.Error(CancellationException("Something went wrong")))
                }
                emit(app.result2.LoadingState(false))
            }
        } catch (e: Exception) {
            if (e.toString().isNotEmpty()) {
                val error = CommonUtils.getExceptionMessage(e)
                emit(app.result2.Error(CancellationException(error)))
            }
            emit(app.result2.LoadingState(false))
        }
    }
}
