/*
 * Sends a create-standard request through the Retrofit service and reports progress to a flow
 * collector as UiState values. The class is itself a suspend function over FlowCollector, so an
 * instance can serve as a flow body and runs once per collection. It emits LoadingState(true),
 * then either Success with the response body or an Error, then LoadingState(false). A thrown
 * exception replaces the last two with the value from createErrorResult, followed by an Error only
 * when CommonUtils yields a non-empty message.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import com.sybelix.qc.datasource.network.models.createQcStansard.request.CreateQcStandardNetworkRequest
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class CreateQcStandardFlow(
    private val request: CreateQcStandardNetworkRequest,
    private val service: QcRetrofitServiceImpl,
    private val token: String,
) : (suspend (FlowCollector<UiState>) -> Unit) {

    override suspend operator fun invoke(collector: FlowCollector<UiState>) {
        collector.emit(LoadingState(true))
        try {
            val gson = Gson()
            gson.toJson(request)
            val response = this.service.qcWebServices.createQcStandard(token, request)
            val serverResponse = response.raw()
            val body = response.body()

            // Success is judged on the raw OkHttp response, so any 2xx status counts whatever the
            // body holds.
            if (serverResponse.isSuccessful) {
                body.toString()
                collector.emit(Success(body!!))
            } else {
                val apiError: APIError = this.service.errorUtils.parseError(response)
                // Only the first server message is shown, and an empty message list falls back to
                // the fixed text.
                if (apiError.message.isNotEmpty()) collector.emit(
                    Error(CancellationException(apiError.message[0]))
                )
                else collector.emit(Error(CancellationException("Something went wrong")))
            }

            collector.emit(LoadingState(false))
        } catch (exception: Exception) {
            collector.emit(
                createErrorResult(
                    exception,
                    false
                )
            )
            if (CommonUtils.getErrorMessage(exception).isNotEmpty()) collector.emit(
                Error(CancellationException(CommonUtils.getErrorMessage(exception)))
            )
        }
    }
}
