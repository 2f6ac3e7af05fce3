/*
 * Fetches the business units of one business and streams the outcome to a flow collector as
 * UiState values, starting with LoadingState(true). A 2xx reply emits Success with the body. Any
 * other status emits an Error holding the first message parsed from the error body, or a fallback
 * text. Both paths end with LoadingState(false). An exception instead yields the createErrorResult
 * value and, when CommonUtils finds a message, an extra Error.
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

internal suspend fun QcRetrofitServiceImpl.getAllBusinessUnitsFlow(
    token: String,
    businessId: String,
    flowCollector: FlowCollector<UiState>
) {
    flowCollector.emit(LoadingState(true))
    try {
        // Apart from token and businessId, every call sends the same literal arguments.
        val response = qcWebServices.getAllBusinessUnits(
            token,
            businessId,
            "Active",
            "name",
            1,
            ""
        )

        val responseCode = response.raw()
        val responseBody = response.body()
        if (responseCode.isSuccessful) {
            responseBody.toString()
            // checkNotNull throws IllegalStateException on a null body, so a 2xx reply without
            // content ends in the catch block rather than in Success.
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
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            val error = CommonUtils.getErrorMessage(e)
            flowCollector.emit(Error(CancellationException(error)))
        }
    }
}
