/*
 * Wraps the cancel-sent-RFQ web call in a cold flow that, once collected, reports loading, then
 * either the response body or an error message, and ends every path with LoadingState(false).
 */
package com.sybelix.listing.datasource.network

import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.flow
import java.util.concurrent.CancellationException

fun ListingRetrofitServiceImpl.cancelSentRfq(
    token:String,
    id:String,
    status:String

)= flow {
    // Emitted before the try, so it reaches collectors even if the request throws.
    emit(LoadingState(true))

    try {
        val result=listingWebServices.cancelSentRfq(token, id, status)

        if (result.isSuccessful) {
            emit(SuccessState(data = result.body()!!))
            emit(LoadingState(false))
        }else{
            val error = errorUtils.parseError(result)
            if (error.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(error.message[0])))
            }else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }

    }catch (e: Exception) {
        // A null message becomes "null" here, so only an empty message skips the error.
        if (e.message.toString().length > 0) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }

}
