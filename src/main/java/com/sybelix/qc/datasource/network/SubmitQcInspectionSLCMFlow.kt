/*
 * Submits a QC inspection SLCM request through impl's web services and reports each step to the
 * collecting flow. The order is LoadingState(true), then Success with the body or an Error, then
 * LoadingState(false). If an exception is thrown inside the try, error states are emitted instead
 * and LoadingState(false) is not sent.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import com.sybelix.qc.datasource.network.models.qcInspectionSLCM.QcInspectionSLCMRequest
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

suspend fun FlowCollector<Any>.submitQcInspectionSLCMFlow(
    impl: QcRetrofitServiceImpl,
    token: String,
    request: QcInspectionSLCMRequest
) {
    // The serialised request is not used
    Gson().toJson(request)
    // Emitted after the Gson call, so an exception from serialising the request reaches the caller
    // before any state is sent.
    emit(LoadingState(true))
    try {
        val response = impl.qcWebServices.submitQcInspectionSLCM(token, request)
        val rawResponse = response.raw()
        val body = response.body()
        if (rawResponse.isSuccessful) {
            body.toString()
            Logger.log()
            emit(Success(body!!))
        } else {
            response.errorBody()!!
            val apiError = impl.errorUtils.parseError(response)
            // Only the first message of the parsed error is shown, and an empty list falls back to
            // the generic text.
            if (apiError.message.isNotEmpty())
                emit(Error(exception = CancellationException(apiError.message[0])))
            else
                emit(Error(exception = CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        emit(createErrorResult(e, false))
        if (CommonUtils.getErrorMessage(e).isNotEmpty())
            emit(Error(exception = CancellationException(CommonUtils.getErrorMessage(e))))
    }
}
