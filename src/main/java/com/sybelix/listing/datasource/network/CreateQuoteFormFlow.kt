/*
 * Wraps the create-quote form request in a cold flow of state objects: LoadingState(true), then a
 * SuccessState with the body or an ErrorState, then LoadingState(false).
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import state.ErrorState
import state.LoadingState
import state.SuccessState
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun ListingRetrofitServiceImpl.getCreateQuoteForm(
    token: String,
    catalogId: String,
    language: String,
) = flow {
    emit(LoadingState(true))
    try {
        val createQuoteForm =
            listingWebServices.getCreateQuoteForm(token, catalogId, language)
        if (createQuoteForm.raw().isSuccessful) {
            emit(SuccessState(createQuoteForm.body()!!))
        } else {
            val error = errorUtils.parseError(createQuoteForm)
            // Only the first parsed message is shown; an empty list falls back to a generic text.
            if (error.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(error.message[0])))
            } else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (ex: Exception) {
        // When the exception yields an empty message, no ErrorState is emitted, so collectors see
        // only the loading flag drop.
        if (CommonUtils.getErrorMessage(ex).isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(ex))))
        }
        emit(LoadingState(false))
    }
}
