/*
 * Sends an update for the business unit identified by businessUnitId and reports the result as
 * UiState values. The order is loading on, then Success with the response body or an Error, then
 * loading off. The collector is typed to UiState, so only that type can be emitted.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import com.sybelix.qc.datasource.network.models.createBusinessUnit.request.UpdateBusinessUnitNetworkRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<UiState>.updateBusinessUnitFlow(
    impl: QcRetrofitServiceImpl,
    token: String,
    businessUnitId: String,
    request: UpdateBusinessUnitNetworkRequest
) {
    emit(LoadingState(true))
    try {
        val response = impl.qcWebServices.updateBusinessUnit(token, businessUnitId, request)
        val rawResponse = response.raw()
        val body = response.body()
        if (rawResponse.isSuccessful) {
            body.toString()
            emit(Success(body!!))
        } else {
            // A non-success status is not thrown; it is parsed into the service's error model, and
            // its first message, if any, becomes the exception text.
            val apiError = impl.errorUtils.parseError(response)
            if (apiError.message.isNotEmpty())
                emit(Error(exception = CancellationException(apiError.message[0])))
            else
                emit(Error(exception = CancellationException("Something went wrong")))
        }
        // Reached after both a successful and an error HTTP response, but skipped when an
        // exception jumps to the catch block.
        emit(LoadingState(false))
    } catch (e: Exception) {
        emit(createErrorResult(e, false))
        if (CommonUtils.getErrorMessage(e).isNotEmpty())
            emit(Error(exception = CancellationException(CommonUtils.getErrorMessage(e))))
    }
}
