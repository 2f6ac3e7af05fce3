/*
 * Loads one purchase order by orderId as a Flow<Any> that places the result between
 * LoadingState(true) and LoadingState(false). A successful response emits its body as
 * SuccessState. A failed response emits the first parsed server message, or a generic text when
 * there is none.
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

fun ListingRetrofitServiceImpl.getPurchaseOrderDetails(token: String, orderId: String): Flow<Any> {
    return flow<Any> {
        emit(LoadingState(true))
        try {
            val networkCall = listingWebServices.getPurchaseOrderDetails(token, orderId)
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
            // This is reached after both the success and the server-error branches; the catch
            // block emits its own closing state.
            emit(LoadingState(false))
        } catch (e: Exception) {
            if (e.toString().length > 0) {
                // CommonUtils.getErrorMessage turns the caught exception into message text, which
                // is wrapped the same way as server errors.
                val errorMsg = CommonUtils.getErrorMessage(e)
                emit(ErrorState(CancellationException(errorMsg)))
            }
            emit(LoadingState(false))
        }
    }
}
