package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

override fun getSellerEMDDetails(token:String, orderId:String): Flow<Any> =
    flow {
        // Collectors always see loading start first, and every path below ends with
        // LoadingState(false).
        emit(LoadingState(true))
        try {
            val response = listingWebServices.getSellerEMDDetails(token, orderId)

            try {
                if (response.isSuccessful()) {
                    // A null body makes !! throw, so the outer catch reports it instead of a
                    // success.
                    emit(SuccessState(response.body()!!))
                    emit(LoadingState(false))
                }else{
                    val errorBody = errorUtils.parseError(response)
                    // Only the first server message is shown, and the fixed text covers an empty
                    // list.
                    if(errorBody.message.isNotEmpty()) {
                        emit(ErrorState(
                            CancellationException(errorBody.message[0])))
                    }else{
                        emit(ErrorState(CancellationException("Something went wrong")))
                    }
                    emit(LoadingState(false))
                }
            } catch (e: java.lang.Exception) {
                // Rethrowing passes any failure in the response handling to the outer catch, which
                // does the reporting.
                throw e
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception with an empty stack trace emits no ErrorState, only the final loading
            // stop.
            if (e.stackTrace.size > 0) {
                val error = CommonUtils.getErrorMessage(e)
                emit(ErrorState(CancellationException(error)))
            }
            emit(LoadingState(false))
        }
    }
