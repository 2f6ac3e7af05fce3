/*
 * Calls the CID details endpoint and streams its progress to a collector as UiState values:
 * LoadingState(true), then Success with the body or an Error built from the parsed response, then
 * LoadingState(false). A thrown exception skips the closing loading state and emits one or two
 * error states instead.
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

internal suspend fun QcRetrofitServiceImpl.getCIDDetailsFlow(
    collector: FlowCollector<UiState>,
    cid: String,
    token: String
) {
    // Sent before the try, so the collector sees loading even when the call throws at once.
    collector.emit(LoadingState(true))
    try {

        val res = qcWebServices.getCIDDetails(
            token,
            cid
        )
        if (res.isSuccessful) {
            res.body().toString()
            collector.emit(Success(res.body()!!))
        }

        else {

            val error = errorUtils.parseError(res)
            // Only the first parsed message is used, and an empty collection falls back to the
            // fixed text.
            if (error.message.isNotEmpty()) {
                collector.emit(
                    Error(
                        exception = CancellationException(error.message.get(0))
                    )
                )

            } else {
                collector.emit(
                    Error(
                        exception = CancellationException("Something went wrong")
                    )
                )
            }

        }

        collector.emit(LoadingState(false))
    } catch (e: Exception) {

        collector.emit(createErrorResult(e, false))

        var errorMsg = CommonUtils.getErrorMessage(e)
        if (errorMsg.length > 0) {
            collector.emit(
                Error(
                    exception = CancellationException(errorMsg)
                )
            )

        }

    }

}
