/*
 * Loads the update form of one business listing as a cold flow. Each collection emits
 * LoadingState(true), then SuccessState holding the form or ErrorState, then LoadingState(false).
 * The HTTP status on the raw response chooses between the success and error branches.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.createListingForm.CreateListingFormNetworkResponse
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal fun ListingRetrofitServiceImpl.myListingUpdateFormFlow(
    token: String,
    businessListingId: String
): Flow<Resource<CreateListingFormNetworkResponse>> = flow {
    emit(LoadingState(true))
    try {
        val response = listingWebServices.getMyListingUpdateForm(token, businessListingId)
        val rawResponse = response.raw()
        val body = response.body()
        if (rawResponse.isSuccessful) {
            // Asserts the body is present on success; if it is missing, the throw lands in the
            // catch below.
            emit(SuccessState(body!!))
        } else {
            val error = errorUtils.parseError(response)
            // Example: server messages ["Listing not found", "x"] give an ErrorState with "Listing
            // not found", while an empty list gives "Something went wrong".
            if (error.message.isNotEmpty()) emit(ErrorState(CancellationException(error.message[0])))
            else emit(ErrorState(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // An empty silent message suppresses the ErrorState, so collectors get only
        // LoadingState(false).
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            val errorMessage = CommonUtils.getErrorMessage(e)
            emit(ErrorState(CancellationException(errorMessage)))
        }
        emit(LoadingState(false))
    }
}
