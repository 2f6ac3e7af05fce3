package com.sybelix.listing.datasource.network

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits LoadingState(true), then SuccessState or ErrorState, then LoadingState(false) on every
 * path that reaches the end.
 */
internal fun ListingRetrofitServiceImpl.checkoutPurchaseDetailsFlow(
    token: String,
    orderId: String
): Flow<Any?> = flow<Any?> {
    emit(LoadingState(isLoading = true))
    try {
        val result = listingWebServices.checkoutPurchaseDetails(token, orderId)
        if (result.isSuccessful) {
            result.body().toString()
            // A null body throws here and is reported through the catch.
            emit(
                SuccessState(result.body()!!)
            )
            emit(
                LoadingState(false)
            )
        } else {
            val error = errorUtils.toApiError(result)
            // Only the first API error message is kept; an empty list yields the generic message.
            if (error.getMessage().isNotEmpty()) {
                emit(ErrorState(CancellationException(error.getMessage()[0])))
            } else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
            emit(
                LoadingState(false)
            )
        }
    } catch (e: Exception) {
        // An exception with an empty message produces no ErrorState, only the cleared loading
        // flag.
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(
            LoadingState(
                isLoading = false,
            ),
        )
    }
}
