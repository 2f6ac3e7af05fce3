/*
 * Sends the seller negotiation form through listingWebServices.submitSellerNegotiationForm and
 * reports the result to the collector in the same order as the rating submission: loading on, then
 * one outcome state, then loading off. An HTTP error response and a thrown exception both become
 * an ErrorState wrapping a CancellationException that holds a readable message.
 */
package com.sybelix.listing.datasource.network

import okhttp3.ResponseBody
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.sellerNegotiationSubmit.SellerNegotiationSubmitNetworkRequest
import com.google.gson.Gson
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ListingRetrofitServiceImpl.emitSubmitSellerNegotiationForm(
    message: FlowCollector<Resource<ResponseBody>>,
    request: SellerNegotiationSubmitNetworkRequest,
    token: String,
) {
    message.emit(LoadingState(true))
    try {
        Gson().toJson(request)
        Objects.toString(request)
        val response = listingWebServices.submitSellerNegotiationForm(
            token,
            request
        )
        if (response.isSuccessful) {
            response.body()!!.let { message.emit(SuccessState(it)) }
        } else {
            // When the error body yields messages, only the first one is emitted. For example,
            // ["A", "B"] gives "A".
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()) {
                val errorMessage = error.message[0]
                message.emit(ErrorState(CancellationException(errorMessage)))
            } else {
                message.emit(ErrorState(CancellationException("Something went wrong")))
            }
        }
        // This line is reached only after the success or error state, so collectors see the
        // outcome before loading ends.
        message.emit(LoadingState(false))
    } catch (networkException: Exception) {
        // Only report failures that carry a message
        if (networkException.message.toString().isNotEmpty()) {
            val errorMessage = CommonUtils.getErrorMessage(networkException)
            message.emit(ErrorState(CancellationException(errorMessage)))
        }
        // This runs even when the empty-message check skipped the ErrorState, so loading is
        // cleared after every caught exception.
        message.emit(LoadingState(false))
    }
}
