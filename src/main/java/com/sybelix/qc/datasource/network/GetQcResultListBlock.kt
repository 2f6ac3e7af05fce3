/*
 * Fetches a QC result list for one business and reports it to a flow collector as UI states. It
 * follows the same sequence: loading on, call, success or error, loading off. Unlike the paged
 * variant, every query argument except the token and business id is fixed, so the caller cannot
 * filter, sort or page this list.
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

internal class GetQcResultListBlock(
    private val service: QcRetrofitServiceImpl,
    private val token: String,
    private val businessId: String
) {

    suspend fun invoke(emitter: FlowCollector<UiState>) {
        emitter.emit(LoadingState(true))
        try {
            // Arguments are positional, so their meaning follows getQcResultList's parameter
            // order. Only the first (the token) and the last (businessId) vary between calls.
            val response = service.qcWebServices.getQcResultList(
                token,
                1,
                1,
                -1,
                "",
                "",
                "",
                "",
                "",
                businessId
            )

            if (response.raw().isSuccessful) {
                val responseBody = response.body()
                responseBody.toString()
                // A null body makes the !! operator throw, which sends control to the catch block
                // instead of emitting success.
                emitter.emit(Success(responseBody!!))
            } else {
                val error = service.errorUtils.parseError(response)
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
