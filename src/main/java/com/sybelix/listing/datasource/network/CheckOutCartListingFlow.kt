/*
 * Turns the cart checkout call into a typed flow of Resource states: loading on, then a
 * SuccessState with the body or an ErrorState, then loading off. The token and request go straight
 * to listingWebServices, and non-success HTTP replies are parsed by errorUtils.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingResponse
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.cartList.checkOut.CheckOutCartListingRequest
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ListingRetrofitServiceImpl.checkOutCartListingFlow(
    request: CheckOutCartListingRequest,
    token: String
): Flow<Resource<CheckOutCartListingResponse>> = flow {
    emit(LoadingState(isLoading = true))
    try {
        Gson().toJson(request)
        val result = listingWebServices.checkOutCartListing(token, request)
        if (result.isSuccessful) {
            // A null body throws at !!, so control moves to the catch below instead of emitting
            // SuccessState.
            emit(SuccessState(result.body()!!))
            emit(LoadingState(false))
        } else {
            val error = errorUtils.parseError(result)

            if (error.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(error.message[0])))
            } else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }
    } catch (e: Exception) {
        // Any exception thrown in the try block ends here; an ErrorState is emitted only when a
        // message can be extracted, and loading off follows either way.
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
