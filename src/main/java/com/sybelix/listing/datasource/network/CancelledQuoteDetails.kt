/*
 * Fetches cancelled-quote details for one id and business id as a cold flow of loading, success or
 * error states; unlike the other calls, exceptions are turned into text with the silent variant of
 * the error helper.
 */
package com.sybelix.listing.datasource.network

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

fun ListingRetrofitServiceImpl.cancelledQuoteDetails(
    token:String,
    id:String,
    businessId:String
)= flow {
    try {
        emit(LoadingState(true))
        val result=listingWebServices.cancelledQuotesDetail(token, id,businessId)
        if (result.isSuccessful) {
            emit(SuccessState(data = result.body()!!))
            emit(LoadingState(false))
        }else{
            val error = errorUtils.parseError(result)
            if (error.message.isNotEmpty()) {
                // Only the first parsed message is shown; an empty list falls back to a fixed
                // text.
                emit(ErrorState(CancellationException(error.message[0])))
            }else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }

    }catch (e: Exception) {
        if (e.message.toString().length > 0) {
            emit(ErrorState(CancellationException(CommonUtils.getSilentErrorMessage(e))))
        }
        emit(LoadingState(false))
    }


}
