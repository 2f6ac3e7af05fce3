/*
 * Requests the contact person for a business, listing and page name, emitting loading, then the
 * response or an error, then loading off. A server error takes the first parsed message or fixed
 * text, and a thrown exception takes its text from the common utils helpers.
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.contactPerson.ContactPersonNetworkResponse
import state.Resource
import com.sybelix.common.business.domain.utils.CommonUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.SuccessState

internal suspend fun FlowCollector<Resource<ContactPersonNetworkResponse>>.emitContactPerson(
    service: ListingRetrofitServiceImpl,
    token: String,
    businessId: String,
    businessListingId: String,
    pageName: String,
) {

    emit(LoadingState(true))

    try {

        val networkResult = service.listingWebServices.getContactPerson(token,businessId,businessListingId,pageName)

        if (networkResult.isSuccessful) {
            // A null body throws here, and the catch block handles it.
            val networkGetContactPersonDto = networkResult.body()!!

            emit(SuccessState(networkGetContactPersonDto))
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
        // The silent message only decides whether an error is emitted at all. The emitted text is
        // taken from getErrorMessage instead.
        if (CommonUtils.getSilentErrorMessage(e).isNotEmpty()) {
            val errorMessage = CommonUtils.getErrorMessage(e)
            emit(ErrorState(CancellationException(errorMessage)))
        }
        emit(LoadingState(false))
    }
}
