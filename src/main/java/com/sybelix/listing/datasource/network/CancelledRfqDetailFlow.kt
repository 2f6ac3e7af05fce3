/*
 * Fetches cancelled RFQ details as a cold Flow of Resource states: LoadingState(true) first, then
 * the body as SuccessState or an ErrorState, then LoadingState(false) on both the normal and
 * exception paths.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.rfq.sentrfq.SentRfqDetailNetworkResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import java.util.concurrent.CancellationException

fun ListingRetrofitServiceImpl.cancelledRfqDetailFlow(
    token: String,
    id: String,
    businessId: String
): Flow<Resource<SentRfqDetailNetworkResponse>> = flow {
    emit(LoadingState(true))
    try {
        val result = listingWebServices.getCancelledRfqDetails(token, id, businessId)
        if (result.isSuccessful) {
            emit(SuccessState(result.body()!!))
        } else {
            // An HTTP error is parsed by errorUtils, and its first message, or a fixed fallback if
            // there is none, becomes the ErrorState text.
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
            // Thrown exceptions are turned into text through CommonUtils.getSilentErrorMessage
            // here, whereas the form flows use getErrorMessage.
            emit(ErrorState(CancellationException(CommonUtils.getSilentErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
