/*
 * Sits between an upstream Resource flow and a downstream collector. Each success, loading or
 * error result is forwarded once: a success has its list of UserName turned into user models by
 * the filter mapper, while loading and error are re-emitted as new instances carrying the same
 * flag or exception.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.business.data.network.ListingNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

class UserListCollector(
    val downstream: FlowCollector<Resource<*>>,
    val mappers: ListingNetworkDataSourceImpl,
) : FlowCollector<Resource<*>>{
    override suspend fun emit(result: Resource<*>) {

        when (result) {
            is SuccessState<*> -> {
                // Only the List part of this cast is checked at runtime because element types are
                // erased, so a wrong element type would surface inside the mapper rather than
                // here.
                val response = result.data as List<UserName>
                response.size

                downstream.emit(SuccessState(data = mappers.filterMapper.listToUserModel(response)))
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
