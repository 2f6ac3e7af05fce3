/*
 * Posts an AddToCartRequest with the caller's token and streams the outcome as states.
 * LoadingState(true) comes first, then SuccessState with the response body or ErrorState with a
 * message, and LoadingState(false) comes last on both the normal path and the exception path.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.quotes.AddToCartRequest
import com.google.gson.Gson
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal fun ListingRetrofitServiceImpl.addToCartFlow(
    request: AddToCartRequest,
    token: String
) = flow {
    emit(LoadingState(true))
    try {
        Gson().toJson(request)
        val response = listingWebServices.addToCart(token, request)

        if (response.raw().isSuccessful) {
            val data = response.body()
            emit(SuccessState(data!!))
        } else {
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty())
                emit(ErrorState(CancellationException(error.message[0])))
            else
                emit(ErrorState(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // Any exception from the call, including the one thrown for a null success body, is
        // converted to text by CommonUtils.getErrorMessage before it is emitted.
        if (e.toString().isNotEmpty()) {
            val err: String = CommonUtils.getErrorMessage(e)
            emit(ErrorState(CancellationException(err)))
        }
        emit(LoadingState(false))
    }
}
