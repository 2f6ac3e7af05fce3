/*
 * Turns the catalogue list request into a sequence of states on the flow: loading on, then either
 * the response body or an error, then loading off. A server error reports its first parsed
 * message, or fixed text when the parsed list is empty.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.catalogue.CatalogueListNetworkResponse
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal suspend fun FlowCollector<Resource<CatalogueListNetworkResponse>>.emitCatalogList(
    service: ListingRetrofitServiceImpl,
    token: String,
    seeAll: Boolean
) {

    emit(LoadingState(true))

    try {

        val networkResult = service.listingWebServices.getCatalogList(token,seeAll)

        if (networkResult.isSuccessful) {
            // A successful response with no body throws here, and the catch block below handles it
            // like any other exception.
            val networkCatalogListData = networkResult.body()!!

            emit(SuccessState(networkCatalogListData))
            emit(LoadingState(false))

        } else {
            val error = service.errorUtils.parseError(networkResult)
            if (error.message.isNotEmpty()) {
                emit(ErrorState(CancellationException(error.message[0])))
            } else {
                emit(ErrorState(CancellationException("Something went wrong")))
            }
            emit(LoadingState(false))
        }

    } catch (e: Exception) {
        // When the helper yields an empty message, no error state is emitted and the collector
        // only sees loading turn off.
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            val errorMessage = CommonUtils.getSilentErrorMessage(e)
            emit(ErrorState(CancellationException(errorMessage)))
        }
        emit(LoadingState(false))
    }
}
