/*
 * Wraps the invoice upload call for a business in a cold Flow that emits LoadingState(true), then
 * Success with the response body or an Error. It ends with LoadingState(false) on every path.
 */
package com.sybelix.trading.datasource.network

import app.result2.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.InvoiceUploadRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun TradingRetrofitServiceImpl.uploadInvoiceFlow(
    token: String,
    uploadRequest: InvoiceUploadRequest,
    businessId: String
): Flow<Resource<Any?>> {
    return flow {
        try {
            emit(app.result2.LoadingState(true))
            // Token, request and business id are passed straight through, and any exception from
            // here on is caught and turned into an Error.
            val response = webServices.uploadInvoice(
                authorization = token, request = uploadRequest, businessId = businessId
            )
            val responseData = response.body()
            if (response.raw().isSuccessful) {
                emit(app.result2.Success(responseData!!))
                emit(app.result2.LoadingState(false))
            } else {
                val errResponse = errorUtils.parseError(response)
                // Server errors show only their first message, with a fixed fallback when none is
                // given.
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
