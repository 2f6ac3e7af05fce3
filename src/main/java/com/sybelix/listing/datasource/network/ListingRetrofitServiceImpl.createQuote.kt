/*
 * Sends a quote form and reports progress as a Flow of Resource values, where the sibling calls
 * are typed as Flow<Any?>. The order of emits is loading on, then success with the response body
 * or an error, then loading off, on every path including exceptions.
 */
package com.sybelix.listing.datasource.network

import state.ErrorState
import state.Resource
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import com.sybelix.listing.datasource.network.models.submitQuoteForm.SubmitCreateQuoteFormNetworkRequest
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

fun ListingRetrofitServiceImpl.createQuote(
    request: SubmitCreateQuoteFormNetworkRequest,
    token: String
): Flow<Resource<*>> = flow {
    // Emitted before the request so a collector can show progress while the suspending call waits.
    emit(LoadingState(true))

    try {
        Gson().toJson(request)
        val result = listingWebServices.createQuote(token, request)
        if (result.raw().isSuccessful) {
            val body = result.body()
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
            // Loading is turned off after the error state, so a collector sees the error while the
            // loading flag is still on.
            emit(LoadingState(false))
        }

    } catch (e: Exception) {
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
