/*
 * Wraps the buyer negotiation form request in a cold Flow that emits LoadingState(true), then
 * either the response body as SuccessState or an ErrorState, then LoadingState(false). Success,
 * server error and thrown exception each end with LoadingState(false), so a collector can hide its
 * progress indicator on that state alone.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.buyerNegotiationForm.BuyerNegotiationFormNetworkResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import java.util.concurrent.CancellationException

fun ListingRetrofitServiceImpl.buyerNegotiationFormFlow(
    token: String,
    language: String,
    catalogId: String,
    quoteId: String
): Flow<Resource<BuyerNegotiationFormNetworkResponse>> = flow {
    emit(LoadingState(true))
    try {
        val result = listingWebServices.getBuyerNegotiationForm(token, language, catalogId, quoteId)
        if (result.isSuccessful) {
            emit(SuccessState(result.body()!!))
        } else {
            // For a failed HTTP response, the first parsed error message is shown, or a fixed
            // fallback text when the parsed list is empty.
            val error = errorUtils.parseError(result)
            emit(
                ErrorState(
                    CancellationException(
                        if (error.message.isNotEmpty()) error.message[0] else "Something went wrong"
                    )
                )
            )
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        if (e.message.toString().isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
