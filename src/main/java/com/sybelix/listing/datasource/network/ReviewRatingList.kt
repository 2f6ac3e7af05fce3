/*
 * Wraps the review and rating list request for one business listing in a cold Flow that emits
 * loading on, then a SuccessState with the body or an ErrorState, then loading off. HTTP failures
 * and thrown exceptions both end as an ErrorState.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException

internal fun ListingRetrofitServiceImpl.getReviewRatingList(token: String, businessListingId: String): Flow<Any> = flow {
    emit(LoadingState(true))
    try {
        val response =
            listingWebServices.getReviewsRatingList(token, businessListingId)
        if (response.raw().isSuccessful) {
            val data = response.body()
            emit(SuccessState(data!!))
        } else {
            val message = errorUtils.parseError(response).message
            if (message.isNotEmpty())
                // Only the first parsed server message is shown; an empty message list falls back
                // to the generic text below.
                emit(ErrorState(CancellationException(message[0])))
            else
                emit(ErrorState(CancellationException("Something went wrong")))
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
