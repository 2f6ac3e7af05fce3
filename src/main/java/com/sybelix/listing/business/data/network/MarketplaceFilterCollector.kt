/*
 * Turns the upstream marketplace filter response into a MarketplaceFilterData holding maxRange and
 * units, and passes loading and error states on as new instances. Each success, loading or error
 * result leads to one downstream emission. This includes the empty-data case, which is sent as an
 * error rather than a success.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.models.filter.marketPlace.MarketplaceFilterDataNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState
import com.sybelix.listing.business.data.network.ListingNetworkDataSourceImpl
import market.filter.MarketplaceFilterData

class MarketplaceFilterCollector(
    val downstream: FlowCollector<Resource<*>>,
    val mappers: ListingNetworkDataSourceImpl,
) : FlowCollector<Resource<*>> {
    override suspend fun emit(result: Resource<*>) {
        when (result) {
            is SuccessState<*> -> {
                val response = result.data as MarketplaceFilterDataNetworkResponse
                // Only data[0] is read, so extra entries are ignored. An empty data list emits an
                // ErrorState instead.
                if (response.data.isEmpty()) {
                    downstream.emit(ErrorState(IndexOutOfBoundsException("Marketplace filter data is empty")))
                    // Returning here keeps the data[0] reads below from throwing on an empty list.
                    return
                }
                val userModels = MarketplaceFilterData(
                    maxRange = response.data[0].maxRange,
                    units = response.data[0].units

                )
                downstream.emit(SuccessState(data = userModels))

            }
            is LoadingState -> {
                downstream.emit(LoadingState(isLoading = result.isLoading))
            }

            is ErrorState -> {
                // The exception is passed on unchanged, so both an upstream failure and the
                // empty-data IndexOutOfBoundsException reach downstream as ErrorState.
                downstream.emit(ErrorState(result.exception))
            }
        }

    }

}
