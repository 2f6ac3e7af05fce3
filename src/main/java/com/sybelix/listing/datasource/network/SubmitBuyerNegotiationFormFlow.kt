/*
 * Submits a buyer negotiation form with the caller's token and streams the result as Resource
 * states. LoadingState(true) comes first, then either a SuccessState holding the raw response body
 * or an ErrorState carrying a message. LoadingState(false) closes the sequence on both the normal
 * and the exception path.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.buyerNegotiationSubmit.BuyerNegotiationSubmitNetworkRequest
import com.google.gson.Gson
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.submitBuyerNegotiationFormFlow(
        service: ListingRetrofitServiceImpl,
        token: String,
        request: BuyerNegotiationSubmitNetworkRequest
): Unit {
    emit(LoadingState(true))
    try {
        Gson().toJson(request)
        request.toString()
        service.listingWebServices.submitBuyerNegotiationForm(
                authorization = token,
                request = request
        ).run {
            if (isSuccessful) {
                // A null body makes body()!! throw, and the catch block below turns that into an
                // ErrorState or a silent end.
                emit(SuccessState(body()!!))
            } else {
                val error = service.errorUtils.parseError(this)
                if (error.message.isNotEmpty()) emit(ErrorState(CancellationException(error.message[0])))
                else emit(ErrorState(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // the shared helper decides whether this failure is reported
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            emit(
                    ErrorState(
                            CancellationException(
                                    CommonUtils.getErrorMessage(
                                            e
                                    )
                            )
                    )
            )
        }
        // Emitted even when the failure is silent, so the loading indicator is cleared although no
        // error is shown.
        emit(LoadingState(false))
    }
}
