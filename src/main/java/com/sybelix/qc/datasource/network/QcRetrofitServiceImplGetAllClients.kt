/*
 * Loads the clients of a business unit within a business and reports the outcome to a flow
 * collector as UiState values. After LoadingState(true), the raw HTTP response decides the branch.
 * Success emits the non-null body; failure emits an Error built from the parsed error body. Both
 * branches then emit LoadingState(false). If any step throws, the catch emits the
 * createErrorResult value and may add an Error carrying the CommonUtils message.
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

internal suspend fun QcRetrofitServiceImpl.getAllClientsFlow(
    token: String,
    businessUnitId: String,
    businessId: String,
    flowCollector: FlowCollector<UiState>
) {
    flowCollector.emit(LoadingState(true))
    try {
        val response = qcWebServices.getAllClients(
            token,
            businessUnitId,
            businessId
        )

        val responseCode = response.raw()
        val responseBody = response.body()
        if (responseCode.isSuccessful) {
            responseBody.toString()
            checkNotNull(responseBody)
            flowCollector.emit(Success(responseBody))
        } else {
            val errorModel = errorUtils.parseError(response)
            if (errorModel.message.isNotEmpty()) {
                // Only the first parsed message is used; for messages ["Unit not found", "Retry"]
                // the Error text is "Unit not found".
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
