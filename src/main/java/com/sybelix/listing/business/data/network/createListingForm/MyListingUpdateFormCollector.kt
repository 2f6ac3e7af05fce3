/*
 * Relays the my listing update form result stream downstream, in the same way as the catalog form.
 * Success data is cast to the form network response and mapped by the shared listing mapper, and
 * the other states pass through rebuilt.
 */
package com.sybelix.listing.business.data.network.createListingForm

import com.sybelix.listing.datasource.network.models.createListingForm.CreateListingFormNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class MyListingUpdateFormCollector(private val collector: FlowCollector<Resource<*>>,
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
                val response = value.data as CreateListingFormNetworkResponse
                // The cast throws if the success data has another type, and any Resource subtype
                // besides these three emits nothing.
                collector.emit(SuccessState(data = listingFormApi.listingMapper.mapListingForm(entity = response.data)))
            }

        }
    }
}
