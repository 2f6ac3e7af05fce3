/*
 * Loads the create-listing form for a list of catalog ids as a cold Flow of Resource states,
 * bracketed by LoadingState(true) and LoadingState(false).
 */
package com.sybelix.listing.datasource.network

import com.sybelix.listing.datasource.network.models.createListingForm.CreateListingFormNetworkResponse
import com.sybelix.common.business.domain.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import java.util.concurrent.CancellationException

fun ListingRetrofitServiceImpl.catalogFormFlow(
    token: String,
    language: String,
    catalogId: List<String>
): Flow<Resource<CreateListingFormNetworkResponse>> = flow {
    emit(LoadingState(true))
    try {
        // The whole catalogId list goes into a single request rather than one call per id.
        val result = listingWebServices.getCatalogForm(token, language, catalogId)
        if (result.isSuccessful) {
            emit(SuccessState(result.body()!!))
        } else {
            // Non-successful responses yield the first parsed error message, falling back to a
            // fixed text when the message list is empty.
            val error = errorUtils.parseError(result)
            emit(
                ErrorState(
                    CancellationException(
                        if (error.message.isNotEmpty()) error.message[0] else "Something went wrong"
                    )
                )
            )
        }
        emit(LoadingState(false))
    } catch (e: Exception) {
        // Exceptions thrown by the call are reported through CommonUtils.getErrorMessage, and the
        // loading end state still follows.
        if (e.message.toString().isNotEmpty()) {
            emit(ErrorState(CancellationException(CommonUtils.getErrorMessage(e))))
        }
        emit(LoadingState(false))
    }
}
