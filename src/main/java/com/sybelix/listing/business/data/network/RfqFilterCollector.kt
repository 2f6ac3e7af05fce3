/*
 * Narrows each RFQ filter network response to an RfqFilterData holding only its maxPrice. It keeps
 * the Resource wrapper, so downstream code sees the same loading and error sequence as upstream.
 */
package com.sybelix.listing.business.data.network

import com.sybelix.listing.datasource.network.models.filter.RfqFilterDataNetworkResponse
import filter.RfqFilterData
import kotlinx.coroutines.flow.FlowCollector
import state.ErrorState
import state.LoadingState
import state.Resource
import state.SuccessState

/**
 * Relays upstream Resources one-to-one. On success, the payload is mapped to the RFQ filter data;
 * loading and error are rebuilt.
 */
class RfqFilterCollector(
    val downstream: FlowCollector<Resource<*>>,
    val mappers: ListingNetworkDataSourceImpl,
) : FlowCollector<Resource<*>>{
    override suspend fun emit(result: Resource<*>) {

        when (result) {
            is SuccessState<*> -> {
                // Any payload other than RfqFilterDataNetworkResponse makes this cast throw inside
                // emit.
                val response = result.data as RfqFilterDataNetworkResponse
                val userModels = RfqFilterData(maxPrice = response.data.maxPrice)
                downstream.emit(SuccessState(data = userModels))
            }
            is LoadingState -> {
                // The isLoading flag is copied, so an upstream LoadingState(false) stays false
                // downstream.
                downstream.emit(LoadingState(isLoading = result.isLoading))
            }

            is ErrorState -> {
                downstream.emit(ErrorState(result.exception))
            }
        }


    }

}
