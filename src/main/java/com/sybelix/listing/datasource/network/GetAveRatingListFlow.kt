/*
 * Wraps one ave-rating network call in a flow that emits LoadingState(true), then a SuccessState
 * with the response body or an ErrorState, then LoadingState(false). Collectors see the events in
 * that order, so loading is cleared on both the normal and the exception path.
 */
package com.sybelix.listing.datasource.network

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ListingRetrofitServiceImpl.getAveRatingList(
    token: String, businessListingId: String
): Flow<Any> = flow {

    emit(LoadingState(true))
    try {
        val response =
            listingWebServices.getAveRating(
                authorization = token,
                businessListingId = businessListingId
            )
        if (response.isSuccessful) {
            emit(SuccessState(response.body()!!))
        } else {
            errorUtils.parseError(response).let {
                // The first parsed server message becomes the error text, and an empty message
                // list falls back to a generic text.
                if (it.message.isNotEmpty()) {
                    emit(ErrorState(CancellationException(it.message[0])))
                } else {
                    emit(ErrorState(CancellationException("Something went wrong")))

                }
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        if (e.message.toString().isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
