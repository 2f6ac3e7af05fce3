/*
 * Runs the RFQ creation call and reports it through the collector as loading on, at most one
 * success or error state, then loading off. A successful HTTP response becomes a SuccessState
 * holding the body. A failed response becomes an ErrorState with the first parsed error message,
 * or a generic message when none was parsed.
 */
package com.sybelix.listing.datasource.network

import okhttp3.ResponseBody
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRfqFormNetworkRequest
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal suspend fun ListingRetrofitServiceImpl.createRfqFlow(
    collector: FlowCollector<Resource<ResponseBody>>,
    request: SubmitRfqFormNetworkRequest,
    token: String
) {
    // BEGIN LOADING
    collector.emit(LoadingState(true))
    // Stays null when a caught exception gives an empty silent message, so only the two loading
    // states are emitted.
    var result: Resource<ResponseBody>? = null
    try {
        // serialize the request to JSON; the result is not used
        Gson().toJson(request)

        val networkResponse = listingWebServices.createRfq(
            authorization = token,
            request = request
        )

        if (networkResponse.raw().isSuccessful) {
            result = SuccessState(networkResponse.body()!!)
        } else {
            val errorMessage = errorUtils.parseError(networkResponse)
            if (errorMessage.message.isNotEmpty()) {
                // Only the first message is used: parsed messages [a, b] give an ErrorState
                // carrying a.
                val errorMessageResponse = errorMessage.message[0]
                result = ErrorState(CancellationException(errorMessageResponse))
            } else {
                result = ErrorState(CancellationException("Something went wrong"))
            }
        }
    } catch (e: Exception) {
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            result = ErrorState(CancellationException(CommonUtils.getErrorMessage(e)))
        }
    }
    result?.let { collector.emit(value = it) }
    // FINISHING LOADING
    collector.emit(
        value = LoadingState(false)
    )
}
