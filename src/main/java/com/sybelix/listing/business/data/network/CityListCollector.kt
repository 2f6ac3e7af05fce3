/*
 * Forwards each upstream Resource once. A success carrying a LocationResponse becomes a success
 * holding the city list that the city mapper builds from response.data.cities, and loading and
 * error states are recreated with the same flag or exception.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.models.filter.LocationName.LocationResponse
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class CityListCollector(
    val downstream: FlowCollector<Resource<*>>,
    val mappers: ListingNetworkDataSourceImpl,
) : FlowCollector<Resource<*>>{
    override suspend fun emit(result: Resource<*>) {

        when (result) {
            is SuccessState<*> -> {
                // A null or differently typed payload makes this cast throw inside emit.
                val response = result.data as LocationResponse
                downstream.emit(SuccessState(data = mappers.cityMapper.toCityList(response.data.cities)))
            }
            is LoadingState -> {
                downstream.emit(LoadingState(isLoading = result.isLoading))
            }

            is ErrorState -> {
                downstream.emit(ErrorState(result.exception))
            }
        }


    }

}
