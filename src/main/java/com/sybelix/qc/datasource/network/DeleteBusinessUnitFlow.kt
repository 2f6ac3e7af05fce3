/*
 * Asks the server to delete one business unit and streams the outcome to a flow collector as
 * UiState values. The class doubles as a suspend function over FlowCollector, so each collection
 * of a flow built from it sends the request again. The emissions are LoadingState(true), then
 * Success(true) or an Error built from the parsed APIError, then LoadingState(false). Exceptions
 * replace the last two with createErrorResult's value and an optional Error carrying the exception
 * message.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import com.sybelix.qc.datasource.network.models.businessUnitDetails.DeleteBusinessUnitRequest
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response
import okhttp3.ResponseBody
import java.util.concurrent.CancellationException
import logging.Logger

internal class DeleteBusinessUnitFlow(
    private val token: String,
    private val businessUnitId: String,
    private val service: QcRetrofitServiceImpl,
) :
    (suspend (FlowCollector<UiState>) -> Unit) {

    override suspend operator fun invoke(collector: FlowCollector<UiState>) {
        Logger.log()
        collector.emit(LoadingState(true))
        try {
            // Every call sends the same body, built with true; only token and businessUnitId vary
            // between calls.
            val request = DeleteBusinessUnitRequest(true)
            val response: Response<ResponseBody> =
                this.service.qcWebServices.deleteBusinessUnit(
                    token,
                    businessUnitId,
                    request
                )
            val serverResponse: okhttp3.Response = response.raw()
            val body: ResponseBody? = response.body()
            if (serverResponse.isSuccessful) {
                body.toString()
                // Success carries true rather than the body, so collectors learn only that the
                // status was 2xx.
                collector.emit(Success(true))
            } else {
                val apiError: APIError = this.service.errorUtils.parseError(response)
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
            // getErrorMessage is called once to test for emptiness and again for the text, so an
            // empty message adds no second Error after createErrorResult's.
            if (CommonUtils.getErrorMessage(exception).isNotEmpty())
                collector.emit(
                    Error(
                        CancellationException(
                            CommonUtils.getErrorMessage(
                                exception
                            )
                        )
                    )
                )
        }
    }
}
