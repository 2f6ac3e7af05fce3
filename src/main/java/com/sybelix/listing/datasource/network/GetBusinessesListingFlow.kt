/*
 * Loads the businesses listing with a count chosen by the caller and fixed values for every other
 * request argument, emitting loading, then success or error, then loading cleared. Unlike the two
 * sibling flows, it turns an exception into text with CommonUtils.getSilentErrorMessage instead of
 * getErrorMessage.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.businessesListing.BusinessListingNetworkResponse
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ListingRetrofitServiceImpl.getBusinessesListing(
    token: String, count: Int
): Flow<Resource<BusinessListingNetworkResponse>> = flow {
    emit(LoadingState(true))
    try {
        // Only token and count come from the caller; the other positional arguments are constants,
        // so their order must match the web service signature.
        val response =
            listingWebServices.getBusinessesListing(
                token, 1, count, -1, "verifiedDate",
                "0",
                null,
                null,
                "",
                "All India",
                "All",
                ""
            )
        if (response.isSuccessful) {
            emit(SuccessState(response.body()!!))
        } else {
            errorUtils.parseError(response).let {
                if (it.message.isNotEmpty()) {
                    emit(ErrorState(CancellationException(it.message[0])))
                } else {
                    emit(ErrorState(CancellationException("Something went wrong")))
                }
            }
        }
        // Reached only when no exception was thrown.
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        if (e.message.toString().isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getSilentErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
