/*
 * Deletes a business listing by id and reports it in the same order: loading on, an optional
 * result state, then loading off.
 */
package com.sybelix.listing.datasource.network

import okhttp3.ResponseBody
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal suspend fun ListingRetrofitServiceImpl.deleteBusinessListingFlow(
    collector: FlowCollector<Resource<ResponseBody>>,
    token: String,
    listingId: String
) {
    collector.emit(LoadingState(true))

    // The try expression yields the state directly. Null means a caught exception whose silent
    // message was empty, and then nothing is emitted between the two loading states.
    val resultState: Resource<ResponseBody>? = try {
        val networkResponse = listingWebServices.deleteBusinessListing(
            authorization = token,
            id = listingId
        )
        if (networkResponse.raw().isSuccessful) {
            SuccessState(networkResponse.body()!!)
        } else {
            val errorMessage = errorUtils.parseError(networkResponse)
            if (errorMessage.message.isNotEmpty()) {
                val errorMessageResponse = errorMessage.message[0]
                ErrorState(CancellationException(errorMessageResponse))
            } else {
                // The generic text is used when the parsed error holds no messages.
                ErrorState(CancellationException("Something went wrong"))
            }
        }
    } catch (e: Exception) {
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            ErrorState(CancellationException(CommonUtils.getErrorMessage(e)))
        } else {
            null
        }
    }
    if (resultState != null) {
        collector.emit(value = resultState)
    }
    collector.emit(
        value = LoadingState(false)
    )
}
