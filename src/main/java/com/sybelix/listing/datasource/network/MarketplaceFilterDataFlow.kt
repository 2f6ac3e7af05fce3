/*
 * Fetches marketplace filter data for a catalog, location and product name as a cold flow that
 * repeats the request on each collection. Collectors get LoadingState(true), then SuccessState
 * with the response body or ErrorState, then LoadingState(false). Both server errors and thrown
 * exceptions become CancellationException messages.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.filter.marketPlace.MarketplaceFilterDataNetworkResponse
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal fun ListingRetrofitServiceImpl.marketplaceFilterDataFlow(
    token: String,
    catalogId: String,
    location: String,
    productName: String,

    ): Flow<Resource<MarketplaceFilterDataNetworkResponse>> = flow {
    emit(LoadingState(true))
    try {
        // Runs inside the flow builder, so the call happens in the collector's coroutine and not
        // when the flow is created.
        val response = listingWebServices.getMarketplaceFilterData(
            token,
            catalogId,
            location,
            productName
        )
        val rawResponse = response.raw()
        val body = response.body()
        if (rawResponse.isSuccessful) {
            Objects.toString(body)
            emit(SuccessState(body!!))
        } else {
            val error = errorUtils.parseError(response)
            // A server error with messages shows only the first one; with none, the generic text
            // is used.
            if (error.message.isNotEmpty()) emit(ErrorState(CancellationException(error.message[0])))
            else emit(ErrorState(CancellationException("Something went wrong")))
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // Exceptions whose silent message is empty produce no ErrorState, only the final
        // LoadingState(false).
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            val errorMessage = CommonUtils.getErrorMessage(e)
            emit(ErrorState(CancellationException(errorMessage)))
        }
        // Sent from the catch too, so each run ends with loading set to false.
        emit(LoadingState(false))
    }
}
