/*
 * Deletes a document on the server and streams the outcome to a flow collector: loading on, then
 * success or error, then loading off.
 */
package com.sybelix.trading.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.trading.datasource.network.models.DeleteDocumentRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import app.result2.Error
import app.result2.LoadingState
import app.result2.Resource
import app.result2.Success

internal suspend fun TradingRetrofitServiceImpl.removeDocumentFlow(collector: FlowCollector<Resource<Any?>>, token:String,request:DeleteDocumentRequest,businessId:String) = with(collector) {
    emit(LoadingState(true))
    try {
        val response = webServices.removeDocument(token,request,businessId)
        // Success follows the raw HTTP status; a null body throws at !! and is handled by the
        // catch.
        if (response.raw().isSuccessful) {
            emit(Success(response.body()!!))
        } else {
            val error = errorUtils.parseError(response)
            // Only the first server message is used.
            if(error.message.isNotEmpty())
                emit(Error( CancellationException(error.message[0])))
            else
                emit(Error(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.toString()
        // Loading ends before the error here, and no error is emitted if the message is empty.
        emit(LoadingState(false))
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(Error( CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
