/*
 * Requests the CID list for a business unit and reports each stage to a collector as UiState
 * values. Success carries the response body, and an unsuccessful response becomes an Error holding
 * its first parsed message or fallback text. The normal path closes with LoadingState(false).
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

internal suspend fun QcRetrofitServiceImpl.getCIDListFlow(
    collector: FlowCollector<UiState>,
    businessUnitId: String,
    token: String
) {
    collector.emit(LoadingState(true))
    try {

        val res = qcWebServices.getCIDList(
            token,
            businessUnitId
        )
        if (res.isSuccessful) {
            res.body().toString()
            collector.emit(Success(res.body()!!))
        }

        else {

            val error = errorUtils.parseError(res)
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

        // Reached after either branch above, but not when an exception jumps to the catch.
        collector.emit(LoadingState(false))
    } catch (e: Exception) {

        // For one failure the collector may get two error states: this one, then the message-based
        // one below when that text is non-empty.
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
