/*
 * Turns one listing-details request into a cold flow of UI states: loading on, then a success or
 * error state, then loading off. Each collection repeats the request.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException

internal fun businessesListingDetailsFlow(repository: ListingRetrofitServiceImpl,businessListId:String,token:String) = flow {
    emit(LoadingState(true))
    try {
        val response = repository.listingWebServices.getBusinessesListingDetails(token, businessListId)
        // Success is judged on the raw HTTP status. A successful response with no body throws at
        // the !! and ends in the catch block.
        if (response.raw().isSuccessful) {
            emit(SuccessState(response.body()!!))
        } else {
            val apiError = repository.errorUtils.parseError(response)
            if(apiError.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(apiError.message[0])))
            }else{
                emit(ErrorState(CancellationException("Something went wrong")))
            }
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // Exceptions whose silent message is empty emit no error state, only loading off.
        if(CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getSilentErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
