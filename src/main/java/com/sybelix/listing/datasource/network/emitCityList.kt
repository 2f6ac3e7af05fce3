/*
 * Fetches the city list for the token and reports it on the flow as loading, then a success or
 * error state, then loading cleared on each of the three paths.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationResponse
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal suspend fun FlowCollector<Resource<LocationResponse>>.emitCityList(
    service: ListingRetrofitServiceImpl,
    token: String,
) {

    emit(LoadingState(true))

    try {

        val networkResult = service.listingWebServices.getCityList(token)

        if (networkResult.isSuccessful) {
            val networkCityListData = networkResult.body()!!

            emit(SuccessState(networkCityListData))
            emit(LoadingState(false))

        } else {
            val error = service.errorUtils.parseError(networkResult)
            // Only the first parsed message is shown, and an empty list falls back to the fixed
            // text below.
            if (error.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(error.message[0])))
            } else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }

    } catch (e: Exception) {
        // An exception whose silent message is empty produces no error state, so the collector
        // only sees loading end.
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            val errorMessage = CommonUtils.getSilentErrorMessage(e)
            emit(ErrorState(CancellationException(errorMessage)))
        }
        emit(LoadingState(false))
    }
}
