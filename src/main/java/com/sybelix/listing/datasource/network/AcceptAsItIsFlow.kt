/*
 * Calls the accept-as-is endpoint for one quote of an RFQ and reports the outcome as a cold flow
 * of states: LoadingState(true), then one SuccessState or ErrorState, then LoadingState(false).
 * Nothing runs until the flow is collected.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal fun ListingRetrofitServiceImpl.acceptAsItIsFlow(
    rfqId: String,
    quoteId: String,
    token: String
) = flow {
    emit(LoadingState(true))
    try {
        val response = listingWebServices.acceptAsItIs(token, rfqId, quoteId)
        val rawResponse = response.raw()
        val data = response.body()
        if (rawResponse.isSuccessful) {
            data.toString()
            emit(SuccessState(data!!))
        } else {
            val error = errorUtils.parseError(response)
            // Only the first parsed server message is shown; an empty message list falls back to a
            // generic text.
            if (error.message.isNotEmpty())
                emit(ErrorState(CancellationException(error.message[0])))
            else
                emit(ErrorState(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        if (e.toString().isNotEmpty()) {
            val err: String = CommonUtils.getErrorMessage(e)
            emit(ErrorState(CancellationException(err)))
        }
        emit(LoadingState(false))
    }
}
