/*
 * Submits a QC inspection user request and turns the outcome into states for the collecting flow,
 * in the same order as the SLCM submission: loading on, then the result, then loading off.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import com.sybelix.qc.datasource.network.models.qcInspectionUser.QcInspectionUserRequest
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

suspend fun FlowCollector<Any>.submitQcInspectionUserFlow(
    impl: QcRetrofitServiceImpl,
    token: String,
    request: QcInspectionUserRequest
) {
    emit(LoadingState(true))
    try {
        // The serialised request is not used
        Gson().toJson(request)
        val response = impl.qcWebServices.submitQcInspectionUser(token, request)
        val rawResponse = response.raw()
        val body = response.body()
        if (rawResponse.isSuccessful) {
            body.toString()
            Logger.log()
            // body!! throws when a successful response has no body, and the catch block then
            // reports it as an error.
            emit(Success(body!!))
        } else {
            val apiError = impl.errorUtils.parseError(response)
            if (apiError.message.isNotEmpty())
                emit(Error(exception = CancellationException(apiError.message[0])))
            else
                emit(Error(exception = CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // Two error states can arrive here: the one built by createErrorResult and, when
        // CommonUtils yields a non-empty message, a second one wrapping that message.
        emit(createErrorResult(e, false))
        if (CommonUtils.getErrorMessage(e).isNotEmpty())
            emit(Error(exception = CancellationException(CommonUtils.getErrorMessage(e))))
    }
}
