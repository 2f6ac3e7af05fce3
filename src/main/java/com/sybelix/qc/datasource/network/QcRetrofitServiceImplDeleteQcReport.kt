/*
 * Deletes one QC report through the remote service and reports progress to a flow collector as
 * UiState values. LoadingState(true) is emitted first. A 2xx reply then yields Success with the
 * body, and any other status yields an Error with the first parsed server message or a fallback
 * text. LoadingState(false) follows in both cases, but not after a thrown exception.
 */
package com.sybelix.qc.datasource.network

import app.result22.Error
import app.result22.LoadingState
import app.result22.Success
import app.result22.UiState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.ui.buyLeads.createErrorResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun QcRetrofitServiceImpl.deleteQcReportFlow(
    token: String,
    reportId: String,
    flowCollector: FlowCollector<UiState>
) {
    flowCollector.emit(LoadingState(true))
    try {

        val response = qcWebServices.deleteQcReport(
            token,
            reportId
        )

        val responseCode = response.raw()
        val responseBody = response.body()
        // isSuccessful holds for HTTP codes 200 through 299, so a 404 reply takes the error
        // branch.
        if (responseCode.isSuccessful) {
            responseBody.toString()
            checkNotNull(responseBody)
            flowCollector.emit(Success(responseBody))
        } else {
            val errorModel = errorUtils.parseError(response)
            if (errorModel.message.isNotEmpty()) {
                val error = errorModel.message[0]
                flowCollector.emit(Error(CancellationException(error)))
            } else {
                flowCollector.emit(Error(CancellationException("Something went wrong")))
            }
        }
        flowCollector.emit(LoadingState(false))

    } catch (e: Exception) {
        flowCollector.emit(
            createErrorResult(
                e,
                false
            )
        )
        // One exception can produce two emissions: the createErrorResult value, then this Error
        // when the message is non-empty.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            val error = CommonUtils.getErrorMessage(e)
            flowCollector.emit(Error(CancellationException(error)))
        }
    }
}
