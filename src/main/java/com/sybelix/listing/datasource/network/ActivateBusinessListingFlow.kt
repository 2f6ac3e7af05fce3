/*
 * Sends a listing status change for a business to the server and exposes the result as a cold
 * flow: a loading flag, then one success or error state, then the flag cleared. Error text is
 * carried inside a CancellationException.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal fun ListingRetrofitServiceImpl.activateBusinessListingFlow(
    token: String,
    listingId: String,
    status: String,
    businessId: String
) = flow {
    emit(LoadingState(true))
    try {
        val response =
            listingWebServices.activateBusinessListing(token, listingId, status, businessId)
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            // A successful response with a null body throws here, and the catch block turns that
            // into an ErrorState.
            emit(SuccessState(response.body()!!))
        } else {
            val error = errorUtils.parseError(response)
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
