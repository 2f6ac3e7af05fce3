/*
 * Adapts a catalog form result stream for a downstream collector. Error and loading states are
 * rebuilt and passed on, while a success payload is cast to the network form response and mapped
 * through the API's shared listing mapper before it is emitted.
 */
package com.sybelix.listing.business.data.network.createListingForm

import com.sybelix.listing.datasource.network.models.createListingForm.CreateListingFormNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CatalogFormCollector(
        private val collector: FlowCollector<Resource<*>>,
        private val listingFormApi: ListingFormApi
) :
        FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // Only these three subtypes are handled, and any other Resource value is dropped without
        // emitting anything.
        when (value) {
            is ErrorState -> {
                collector.emit(ErrorState(exception = value.exception))
            }
            is LoadingState -> {
                collector.emit(LoadingState(isLoading = value.isLoading))
            }
            is SuccessState<*> -> {
                // The cast throws if data is not a CreateListingFormNetworkResponse, so the
                // exception reaches whatever emitted the value instead of becoming an ErrorState.
                val response = value.data as CreateListingFormNetworkResponse
                collector.emit(
                        SuccessState(
                                data = listingFormApi.listingMapper.mapListingForm(
                                        entity = response.data
                                )
                        )
                )
            }

        }
    }
}
