/*
 * Fetches the details of one sales order as a cold Flow of loading on, then a success or error
 * state, then loading off, mapping failed responses and exceptions the same way as the other
 * request functions above.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException

internal fun ListingRetrofitServiceImpl.getSalesOrderDetails(token: String,orderId:String): Flow<Any> = flow {

    emit(LoadingState(true))
    try {

        val response = listingWebServices.getSalesOrderDetails(token,orderId)
        val data = response.body()
        if (response.raw().isSuccessful) {
            data.toString()
            // A null body makes the non-null assertion throw, so the catch block reports it as an
            // ErrorState instead of a success.
            emit(SuccessState(data!!))
        } else {
            val message = errorUtils.parseError(response).message
            if (message.isNotEmpty()) emit(ErrorState(CancellationException(message[0])))
            else emit(ErrorState(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        if (e.message.toString().isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))

        }
        emit(LoadingState(false))
    }
}
