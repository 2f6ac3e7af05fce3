/*
 * Submits a rating as a suspend extension on ListingRetrofitServiceImpl and reports progress to
 * the caller's FlowCollector. It emits LoadingState(true), calls listingWebServices.submitRating
 * with the token and request, then emits either SuccessState with the body or ErrorState, and ends
 * with LoadingState(false) after both a response and a caught exception.
 */
package com.sybelix.listing.datasource.network

import okhttp3.ResponseBody
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.submitRfqForm.SubmitRatingNetworkRequest
import com.google.gson.Gson
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ListingRetrofitServiceImpl.emitSubmitRating(
    message: FlowCollector<Resource<ResponseBody>>,
    request: SubmitRatingNetworkRequest,
    token: String,
) {
    message.emit(LoadingState(true))
    try {
        Gson().toJson(request)
        val response = listingWebServices.submitRating(
            token,
            request
        )
        if (response.isSuccessful) {
            response.body()!!.let { message.emit(SuccessState(it)) }
        } else {
            // Only the first parsed message is shown. An empty list falls back to a fixed text.
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()) {
                val errorMessage = error.message[0]
                message.emit(ErrorState(CancellationException(errorMessage)))
            } else {
                message.emit(ErrorState(CancellationException("Something went wrong")))
            }
        }
        message.emit(LoadingState(false))
    } catch (networkException: Exception) {
        // Only report failures that carry a message
        if (networkException.message.toString().isNotEmpty()) {
            // A null exception message becomes the string "null" through toString, so it still
            // passes the check. Only an empty message skips the ErrorState.
            val errorMessage = CommonUtils.getErrorMessage(networkException)
            message.emit(ErrorState(CancellationException(errorMessage)))
        }
        message.emit(LoadingState(false))
    }
}
