/*
 * Deletes the standard with the given id through the Retrofit service and emits progress and
 * outcome to a flow collector as UiState values. Like the other flows here, the class is a suspend
 * function over FlowCollector: LoadingState(true) comes first, then Success with the response body
 * or an Error from the server's first message, then LoadingState(false).
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

        internal class DeleteMyStandardFlow(
        private val service: QcRetrofitServiceImpl,
        private val token:String,
        private val standardId:String
        ):
    (suspend (FlowCollector<UiState>) -> Unit) {

    override suspend operator fun invoke(collector: FlowCollector<UiState>) {
        collector.emit(LoadingState(true))
        try {

            // token and standardId go straight into the call with no checks here, so an empty id
            // is passed on unchanged.
            val response = service.qcWebServices.deleteMyStandard(token,standardId)
            val serverResponse = response.raw()
            val body = response.body()

            if (serverResponse.isSuccessful) {
                body.toString()
                collector.emit(Success(body!!))
            } else {
                val apiError: APIError = service.errorUtils.parseError(response)
                if (apiError.message.isNotEmpty()) collector.emit(
                    Error(CancellationException(apiError.message[0]))
                )
                else collector.emit(Error(CancellationException("Something went wrong")))
            }

            collector.emit(LoadingState(false))
        } catch (exception: Exception) {
            // On any exception the collector sees createErrorResult's value first, and no
            // LoadingState(false) follows.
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
