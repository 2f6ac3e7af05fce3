/*
 * Wraps one liked-products request in a cold flow, so each collection runs the request again. Each
 * run emits LoadingState(true), then a SuccessState or an ErrorState, then LoadingState(false).
 * Success is judged by the raw HTTP status, and each failure message is wrapped in a
 * CancellationException.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.likeProducts.LikeProductsNetworkResponse
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal fun ListingRetrofitServiceImpl.likeProductsFlow(
    authToken: String,
    catalogId: String,
    businessListingId: String,
    count: String,
): Flow<Resource<LikeProductsNetworkResponse>> = flow {
    emit(LoadingState(true))
    try {
        val response = listingWebServices.getLikeProducts(
            authToken,
            catalogId,
            businessListingId,
            count
        )

        val rawResponse = response.raw()
        val body = response.body()
        if (rawResponse.isSuccessful) {
            // The non-null assertion throws on a successful status with no body, and that throw
            // goes to the catch below.
            emit(SuccessState(body!!))
        } else {
            val error = errorUtils.parseError(response)
            // Only the first parsed server message is used; an empty message list falls back to
            // the generic text.
            if (error.message.isNotEmpty()) emit(ErrorState(CancellationException(error.message[0])))
            else emit(ErrorState(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // If the silent message for the exception is empty, no ErrorState is emitted and
        // collectors see only LoadingState(false).
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            val errorMessage = CommonUtils.getErrorMessage(e)
            emit(ErrorState(CancellationException(errorMessage)))
        }
        // Emitted on the exception path as well as the normal one, so the loading state is
        // switched off either way.
        emit(LoadingState(false))
    }
}
