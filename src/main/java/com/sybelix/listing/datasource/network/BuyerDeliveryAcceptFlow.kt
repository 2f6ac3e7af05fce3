/*
 * Wraps the buyer delivery-accept request for an order in a cold flow of states, using the same
 * loading, result and loading-off sequence as the listing-details flow.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.Objects
import java.util.concurrent.CancellationException

internal fun buyerDeliveryAcceptFlow(repository: ListingRetrofitServiceImpl,token:String,orderId:String) = flow {
    emit(LoadingState(true))
    try {
        val response = repository.listingWebServices.getBuyerDeliveryAcceptDetails(token, orderId)
        val rawResponse = response.raw()
        val apiResponseData = response.body()
        // A successful status with a null body throws at the !! below and ends in the catch block.
        if (rawResponse.isSuccessful) {
            Objects.toString(apiResponseData)
            emit(SuccessState(apiResponseData!!))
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
        // Emptiness is tested on the silent message, but the emitted text comes from
        // getErrorMessage.
        if(CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
