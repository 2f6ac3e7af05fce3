package com.sybelix.listing.datasource.network

import com.sybelix.common.business.domain.utils.CommonUtils
import state.ErrorState
import state.LoadingState
import state.SuccessState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

override fun getSellerNegotiationForm(
    token: String,
    language: String,
    catalogId: String,
    rfqId: String,
    quoteId: String?,
    businessId: String?
): Flow<Any> =
    flow {
        // Loading starts before the request, so a collector can show progress even if the call
        // throws at once.
        emit(LoadingState(true))
        try {
            // quoteId and businessId may be null and go to the service call unchanged.
            val response = listingWebServices.getSellerNegotiationForm(
                    token,
                    language,
                    catalogId,
                    rfqId,
                    quoteId,
                    businessId
                )

            try {
                if (response.isSuccessful()) {
                    // If the body is null, !! throws and the outer catch turns that into an
                    // ErrorState.
                    emit(SuccessState(response.body()!!))
                    emit(LoadingState(false))
                }else{
                    val errorBody = errorUtils.parseError(response)
                    // Only message[0] reaches the user, and an empty message list falls back to
                    // the generic text.
                    if(errorBody.message.isNotEmpty()) {
                        emit(ErrorState(
                            CancellationException(errorBody.message[0])))
                    }else{
                        emit(ErrorState(CancellationException("Something went wrong")))
                    }
                    emit(LoadingState(false))
                }
            } catch (e: java.lang.Exception) {
                // Failures while handling the response go to the outer handler, so both paths
                // report errors the same way.
                throw e
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The ErrorState is skipped when the stack trace is empty, but loading is still turned
            // off.
            if (e.stackTrace.size > 0) {
                val error = CommonUtils.getErrorMessage(e)
                emit(ErrorState(CancellationException(error)))
            }
            emit(LoadingState(false))
        }
    }
