/*
 * Forwards a list-query stream to the flow collector it wraps. Errors and loading flags pass
 * through, and a success payload becomes a list of mapped businesses.
 */
package com.sybelix.listing.business.data.network.businessesListing

import app.listing.mapper.ListingMapper
import com.sybelix.listing.datasource.network.models.businessesListing.BusinessListingNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class GetBusinessesListingCollector(
    private val downstream: FlowCollector<Resource<*>>,
    private val repository: BusinessListingNetworkDataSourceImpl
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        mapBusinessesListingResult(value)
    }

    private suspend fun mapBusinessesListingResult(value: Resource<*>) {
        // The success payload must be a BusinessListingNetworkResponse, or the cast throws. Its
        // data list is mapped item by item, so an empty list emits an empty success.
        when (value) {
            is ErrorState -> downstream.emit(ErrorState(value.exception))
            is LoadingState -> downstream.emit(LoadingState(value.isLoading))
            is SuccessState -> downstream.emit(
                SuccessState(
                    data = (value.data as BusinessListingNetworkResponse).data.map(ListingMapper::mapBusiness)
                )
            )
        }
    }
}
