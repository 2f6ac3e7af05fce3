/*
 * Runs the RFQ filter request for a business with a search value and a status filter as a cold
 * Flow: loading on, then success or error, then loading off. A failed HTTP status becomes an
 * ErrorState with the first parsed server message, or a generic one.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException

internal fun ListingRetrofitServiceImpl.getRfqFilterData(token: String,businessId:String,searchValue:String,filterByStatus:String): Flow<Any> = flow {

    emit(LoadingState(true))
    try {

        val response = listingWebServices.getRfqFilterData(token,businessId,searchValue,filterByStatus)
        val data = response.body()
        if (response.raw().isSuccessful) {
            data.toString()
            emit(SuccessState(data!!))
        } else {
            val message = errorUtils.parseError(response).message
            if (message.isNotEmpty()) emit(ErrorState(CancellationException(message[0])))
            else emit(ErrorState(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        // A null exception message renders as the string "null", so only an empty-string message
        // skips the error state and emits just loading off.
        if (e.message.toString().isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))

        }
        emit(LoadingState(false))
    }
}
