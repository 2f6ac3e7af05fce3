package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

override fun getSentRfqDetail(token: String, id:String, businessId: String): Flow<Any> =
    flow {
        // Loading is emitted before the request, and each exit path below turns it off.
        emit(LoadingState(true))
        try {
            val response = listingWebServices.getSentRfqDetails(token, id, businessId)
            try {
                if (response.isSuccessful()) {
                    // A null body throws at !!, and the outer catch reports that failure.
                    emit(SuccessState(response.body()!!))
                    emit(LoadingState(false))
                }else{
                    val errorBody = errorUtils.parseError(response)
                    // Only the first server message is used, and an empty list gets the generic
                    // text.
                    if(errorBody.message.isNotEmpty()) {
                        emit(ErrorState(
                            CancellationException(errorBody.message[0])))
                    }else{
                        emit(ErrorState(CancellationException("Something went wrong")))
                    }
                    emit(LoadingState(false))
                }
            } catch (e: java.lang.Exception) {
                throw e
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e.stackTrace.size > 0) {
                // This call uses getSilentErrorMessage, unlike the sibling methods, which call
                // getErrorMessage.
                val error = CommonUtils.getSilentErrorMessage(e)
                emit(ErrorState(CancellationException(error)))
            }
            // Loading is turned off even when no ErrorState was emitted because of an empty stack
            // trace.
            emit(LoadingState(false))
        }
    }
