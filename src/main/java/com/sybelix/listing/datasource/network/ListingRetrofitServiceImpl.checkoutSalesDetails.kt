/*
 * Wraps the checkout sales details call for one order in a cold Flow of UI states: loading on,
 * then a success or error state, then loading off. Nothing runs until the flow is collected, and
 * each collection repeats the network call.
 */
package com.sybelix.listing.datasource.network

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

fun ListingRetrofitServiceImpl.checkoutSalesDetails(token: String, orderId: String): Flow<Any?> = flow {
    emit(LoadingState(true))

    try {
        val result = listingWebServices.checkoutSalesDetails(token, orderId)
        val body = result.body()

        // Success is judged from the raw HTTP response; if the body is null, !! throws, and the
        // catch below handles it like any other exception.
        if (result.raw().isSuccessful) {
            emit(SuccessState(body!!))
            emit(LoadingState(false))
        } else {
            val error = errorUtils.parseError(result)
            if (error.message.isNotEmpty()) {
                val errorMsg = error.message[0]
                emit(ErrorState(CancellationException(errorMsg)))
            } else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }

    } catch (e: Exception) {
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
