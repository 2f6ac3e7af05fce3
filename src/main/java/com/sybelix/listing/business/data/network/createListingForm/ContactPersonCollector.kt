/*
 * Relays a contact person result stream downstream. Error and loading states are rebuilt
 * unchanged, and a success payload is cast to the contact person network response, whose data is
 * converted by the API's shared media utils before it is emitted.
 */
package com.sybelix.listing.business.data.network.createListingForm

import com.sybelix.listing.datasource.network.models.contactPerson.ContactPersonNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class ContactPersonCollector(
        private val collector: FlowCollector<Resource<*>>,
        private val listingFormApi: ListingFormApi
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is ErrorState -> {
                collector.emit(ErrorState(exception = value.exception))
            }
            is LoadingState -> {
                collector.emit(LoadingState(isLoading = value.isLoading))
            }
            is SuccessState<*> -> {
                // The cast throws if the success data has another type, so the exception reaches
                // the emitter rather than becoming an ErrorState.
                val response = value.data as ContactPersonNetworkResponse
                collector.emit(
                        SuccessState(
                                data = listingFormApi.mediaUtils.get(
                                        entities = response.data
                                )
                        )
                )
            }

        }
    }
}
