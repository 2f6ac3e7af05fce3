/*
 * Loads image slider data with the token inside a cold flow, emitting LoadingState(true), then a
 * SuccessState with the body or an ErrorState carrying the first parsed or a generic message.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import state.ErrorState
import state.LoadingState
import state.SuccessState
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun ListingRetrofitServiceImpl.getImageSlider(token: String) = flow {
    emit(LoadingState(true))
    try {
        val response = listingWebServices.getImageSlider(token)
        if (response.raw().isSuccessful) {
            response.body().toString()
            emit(SuccessState(response.body()!!))
        } else {
            val error = errorUtils.parseError(response)
            if (error.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(error.message[0])))
            } else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (ex: Exception) {
        ex.toString()
        // Here the loading flag drops before the error is emitted, the reverse of the success and
        // HTTP-error paths, so collectors see LoadingState(false) ahead of any ErrorState.
        emit(LoadingState(false))
        if (CommonUtils.getErrorMessage(ex).isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(ex))))
        }
    }
}
