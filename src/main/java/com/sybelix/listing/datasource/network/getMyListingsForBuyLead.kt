/*
 * Turns the buy-lead listing request for one rfqId and businessId into a cold Flow of Resource
 * states: LoadingState(true), then either SuccessState with the response body or ErrorState, then
 * LoadingState(false). Server errors and thrown exceptions both become an ErrorState wrapping a
 * CancellationException that carries the message, so collectors handle one error shape.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.listingsForBuyLead.MyListingsForBuyLeadNetworkResponse
import state.Resource
import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ListingRetrofitServiceImpl.getMyListingsForBuyLead(token : String, rfqId : String, businessId : String): Flow<Resource<MyListingsForBuyLeadNetworkResponse>> {
    return flow {
        /**Loading Status*/
        emit(LoadingState(true))
        try {
            val networkCall = listingWebServices.getMyListingsForBuyLead(token, rfqId, businessId)
            if (networkCall.isSuccessful) {
                // A null body makes !! throw, which lands in the catch block below and is reported
                // as an error.
                emit(SuccessState(networkCall.body()!!))
            } else {
                val apiError: APIError = errorUtils.parseError(networkCall)
                // Only the first parsed message is passed on; an empty list falls back to the
                // generic text.
                if (apiError.message.isNotEmpty()) {
                    emit(ErrorState(CancellationException(apiError.message[0])))
                } else {
                    emit(ErrorState(CancellationException("Something went wrong")))
                }
            }
            /**Loading Status*/
            emit(LoadingState(false))
        } catch (e: Exception) {
            if (e.toString().length > 0) {
                val errorMsg = CommonUtils.getErrorMessage(e)
                emit(ErrorState(CancellationException(errorMsg)))
            }
            /**Loading Status*/
            emit(LoadingState(false))
        }
    }
}
