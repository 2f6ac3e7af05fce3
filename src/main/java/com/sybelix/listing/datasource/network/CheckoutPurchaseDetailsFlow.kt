/*
 * Fetches purchase details for one order as a flow of Resource states, using the same loading,
 * result, loading-off sequence as the other listing flows. The orderId and token are passed to
 * checkoutPurchaseDetails unchanged.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.checkoutPurchase.CheckoutPurchaseNetworkResponse
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ListingRetrofitServiceImpl.checkoutPurchaseDetailsFlow(
    token: String,
    orderId: String
): Flow<Resource<CheckoutPurchaseNetworkResponse>> = flow {
    emit(LoadingState(isLoading = true))
    try {
        val result = listingWebServices.checkoutPurchaseDetails(token, orderId)
        if (result.isSuccessful) {
            result.body().toString()
            emit(
                SuccessState(result.body()!!)
            )
            emit(
                LoadingState(false)
            )
        } else {
            val error = errorUtils.parseError(result)
            // For example, a parsed message list of ["Order not found"] yields an ErrorState with
            // that text, while an empty list yields the generic message.
            if (error.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(error.message[0])))
            } else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
            emit(
                LoadingState(false)
            )
        }
    } catch (e: Exception) {
        if (CommonUtils.getErrorMessage(e).isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        // Loading off is emitted even when no error message was found, so the loading state is
        // cleared after an exception.
        emit(
            LoadingState(
                isLoading = false,
            ),
        )
    }
}
