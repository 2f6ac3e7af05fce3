/*
 * Fetches the order list for a business, filtered by status, and emits it as untyped Flow<Any>
 * states: LoadingState(true), then a SuccessState or ErrorState, then LoadingState(false) on both
 * the normal and the exception path. Collectors must type-check each emission, since the flow is
 * declared as Any.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.state.APIError
import com.sybelix.common.business.domain.utils.CommonUtils
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ListingRetrofitServiceImpl.getOrderList(token: String, businessId: String, status: String): Flow<Any> {
    return flow<Any> {
        /**Loading Status*/
        emit(LoadingState(true))
        try {
            // The request runs again each time the flow is collected, because the flow builder is
            // cold.
            val networkCall = listingWebServices.getOrderList(token, businessId, status)
            var responseModel = networkCall.body()
            if (networkCall.isSuccessful) {
                responseModel.toString()
                emit(SuccessState(networkCall.body()!!))
            } else {
                val apiError: APIError = errorUtils.parseError(networkCall)
                if (apiError.message.isNotEmpty()) {
                    emit(ErrorState(CancellationException(apiError.message[0])))
                } else {
                    emit(ErrorState(CancellationException("Something went wrong")))
                }
            }
            /**Loading Status*/
            emit(LoadingState(false))
        } catch (e: Exception) {
            // The error reaches collectors before the closing LoadingState(false).
            if (e.toString().length > 0) {
                val errorMsg = CommonUtils.getErrorMessage(e)
                emit(ErrorState(CancellationException(errorMsg)))
            }
            /**Loading Status*/
            emit(LoadingState(false))
        }
    }
}
