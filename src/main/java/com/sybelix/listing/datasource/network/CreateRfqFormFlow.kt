/*
 * Runs the create-RFQ form request for a business listing inside a cold flow, emitting
 * LoadingState(true), then the body as a SuccessState or a message as an ErrorState, then
 * LoadingState(false).
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import state.ErrorState
import state.LoadingState
import state.SuccessState
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

internal fun ListingRetrofitServiceImpl.getCreateRFQForm(
    token: String,
    businessListingId: String,
    language: String,
) = flow {
    emit(LoadingState(true))
    try {
        val createRfqFormFlow =
            listingWebServices.getCreateRFQForm(token, businessListingId, language)
        // A successful status with a null body makes !! throw, which the catch block handles like
        // a network failure.
        if (createRfqFormFlow.raw().isSuccessful) {
            emit(SuccessState(createRfqFormFlow.body()!!))
        } else {
            val error = errorUtils.parseError(createRfqFormFlow)
            if (error.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(error.message[0])))
            } else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (ex: Exception) {
        // No ErrorState is emitted when the exception yields an empty message.
        if (CommonUtils.getErrorMessage(ex).isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(ex))))
        }
        emit(LoadingState(false))
    }
}
