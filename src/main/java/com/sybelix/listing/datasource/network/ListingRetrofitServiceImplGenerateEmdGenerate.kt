/*
 * Builds an EMD invoice request from the business id, percentage, execution id and total amount,
 * then sends it with the token. It emits loading on, then one success or error state, then loading
 * off. Here the result is emitted inside the try block, so a flag decides whether a later
 * exception becomes an ErrorState or is rethrown.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.emdInvoiceGenerate.request.EmdInvoiceNetworkRequest
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal suspend fun ListingRetrofitServiceImpl.generateEmdGenerateFlow(
    collector: FlowCollector<Any>,
    businessId: String,
    emdPercentage: Float,
    listingExecutionId: String,
    totalAmount: Double,
    token: String
) {
    collector.emit(LoadingState(true))
    // Set just before the first result emission. Once it is true, a caught exception is rethrown
    // rather than turned into an ErrorState, so the collector gets at most one result.
    var emitted = false
    try {
        val request = EmdInvoiceNetworkRequest(
            businessId = businessId,
            emdPercentage = emdPercentage,
            listingExecutionId = listingExecutionId,
            totalAmount = totalAmount
        )

        val networkResponse = listingWebServices.generateEmdGenerate(
            authorization = token,
            request = request
        )

        if (networkResponse.raw().isSuccessful) {
            val response = networkResponse.body()
            Objects.toString(response)
            val success = SuccessState(response!!)
            emitted = true
            collector.emit(value = success)
        } else {
            val errorMessage = errorUtils.parseError(networkResponse)
            emitted = true
            if (errorMessage.message.isNotEmpty()) {
                val errorMessageResponse = errorMessage.message[0]
                collector.emit(
                    value = ErrorState(CancellationException(errorMessageResponse))
                )
            } else {
                collector.emit(
                    value = ErrorState(CancellationException("Something went wrong"))
                )
            }
        }
        // This line runs only when the call and the result emission both completed. The catch
        // block emits its own loading-off state.
        collector.emit(
            value = LoadingState(false)
        )
    } catch (e: Exception) {
        // A rethrow here also skips the loading-off state, and the exception leaves this function.
        if (emitted) throw e
        // An empty silent message suppresses the error state, so only loading-off follows.
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            collector.emit(
                value = ErrorState(CancellationException(CommonUtils.getErrorMessage(e)))
            )
        }
        collector.emit(
            value = LoadingState(false)
        )
    }
}
