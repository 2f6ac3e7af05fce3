/*
 * Sends a review and rating request with the caller's token and reports the outcome to the
 * collector as Resource states, following the same loading, result, loading sequence as
 * requestAcceptanceStatusFlow.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.ordersList.request.ReviewRatingRequest
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Any>>.reviewsRatingsFlow(
    service: ListingRetrofitServiceImpl,
    token: String,
    request: ReviewRatingRequest
): Unit {
    emit(LoadingState(true))
    try {
        service.listingWebServices.reviewsRatings(
            authorization = token,
            request = request
        ).run {
            if (isSuccessful) {
                body().toString()
                // The body is asserted non-null, so a successful response with no body throws here
                // and is handled by the catch block instead of producing a SuccessState.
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
            // When the failure is reported, the exception itself is not passed on; its text from
            // CommonUtils.getErrorMessage is wrapped in a new CancellationException.
            emit(
                ErrorState(
                    CancellationException(
                        CommonUtils.getErrorMessage(e)
                    )
                )
            )
        }
        emit(LoadingState(false))
    }
}
