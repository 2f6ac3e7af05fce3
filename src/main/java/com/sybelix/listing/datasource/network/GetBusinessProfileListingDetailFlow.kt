/*
 * Fetches a business profile listing detail as a Resource flow, with the same order as the other
 * listing flows: loading first, then the result, then loading cleared. The service's
 * listingWebServices makes the call, and its errorUtils turns a failed response into messages, of
 * which only the first is shown.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.businessprofile.BusinessProfileDetailResponse
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ListingRetrofitServiceImpl.businessProfileListingDetailFlow(
    token: String, businessId: String, businessListId: String
): Flow<Resource<BusinessProfileDetailResponse>> = flow {

    emit(LoadingState(true))
    try {
        val response =
            listingWebServices.getBusinessProfileListingDetail(
                authorization = token,
                businessId = businessId,
                businessListingId = businessListId,
                count = 5,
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
        emit(LoadingState(false))
    } catch (e: Exception) {
        e.printStackTrace()
        // A null exception message still passes this check, because toString on a null String
        // gives "null".
        if (e.message.toString().isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
