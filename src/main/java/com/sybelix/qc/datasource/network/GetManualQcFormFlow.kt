/*
 * Loads the manual QC form for a report id and streams progress to a collector as UiState values,
 * in the same loading, result, loading-off order as the other request flows here. An exception
 * replaces the closing LoadingState(false) with error states from createErrorResult and
 * CommonUtils.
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

internal suspend fun QcRetrofitServiceImpl.getManualQcFormFlow(
    collector: FlowCollector<UiState>,
    reportId: String,
    token: String
) {
    collector.emit(LoadingState(true))
    try {

        val res = qcWebServices.getManualQcForm(
            token,
            reportId
        )
        if (res.isSuccessful)
            // The body is asserted non-null, so a null body throws and is handled by the catch
            // below.
            collector.emit(Success(res.body()!!))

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

        collector.emit(LoadingState(false))
    } catch (e: Exception) {

        collector.emit(createErrorResult(e, false))

        // A second Error is emitted only when this message is non-empty.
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
