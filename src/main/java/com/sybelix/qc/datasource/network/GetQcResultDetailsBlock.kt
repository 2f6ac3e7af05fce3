/*
 * Loads the result details of one inspection, identified by inspectionId, and streams the outcome
 * to a flow collector as UI states. The steps are: loading on, the network call, then a success or
 * error state, then loading off. A thrown exception instead goes through the catch branch, which
 * emits error states.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class GetQcResultDetailsBlock(
    private val inspectionId:String,
    private val service: QcRetrofitServiceImpl,
    private val token: String
) {

    suspend fun invoke(emitter: FlowCollector<UiState>) {
        emitter.emit(LoadingState(true))
        try {
            val response = service.qcWebServices.getQcResultDetails(
                authorization = token,
                id = inspectionId
            )

            if (response.raw().isSuccessful) {
                val responseBody = response.body()
                responseBody.toString()
                // The body is asserted non-null. A null body throws a NullPointerException here,
                // and that exception is handled by the catch block below.
                emitter.emit(Success(responseBody!!))
            } else {
                val error = service.errorUtils.parseError(response)
                // When the parsed error has messages, the first one becomes the error text.
                // Otherwise the generic message is used.
                if (error.message.isEmpty().not()) {
                    emitter.emit(Error(CancellationException(error.message[0])))
                } else
                    emitter.emit(Error(CancellationException("Something went wrong")))
            }
            emitter.emit(LoadingState(false))
        } catch (e: Exception) {
            emitter.emit(createErrorResult(e, false))
            if(CommonUtils.getErrorMessage(e).isNotEmpty()) emitter.emit(Error(CancellationException(CommonUtils.getErrorMessage(e))))
        }
    }
}
