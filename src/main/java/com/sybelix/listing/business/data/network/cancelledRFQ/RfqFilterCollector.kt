/*
 * Maps filter-data results from the network into RfqFilterData results for a downstream collector.
 * emit hands each value to mapResponse, which passes errors and loading flags through. On success
 * it copies only maxPrice from the nested payload.
 */
package com.sybelix.listing.business.data.network.cancelledRFQ

import com.sybelix.listing.datasource.network.models.filter.RfqFilterDataNetworkResponse
import filter.RfqFilterData
import state.Resource
import state.SuccessState
import state.LoadingState
import state.ErrorState
import kotlinx.coroutines.flow.FlowCollector

class RfqFilterCollector(
    private val downstream: FlowCollector<Resource<RfqFilterData>>,
    private val dataSource: CancelledRFQNetworkDataSourceImpl,
) : FlowCollector<Resource<RfqFilterDataNetworkResponse>> {
    override suspend fun emit(value: Resource<RfqFilterDataNetworkResponse>) {
        mapResponse(value)
    }

    private suspend fun mapResponse(value: Resource<RfqFilterDataNetworkResponse>) {
        when (value) {
            is ErrorState -> {
                downstream.emit(ErrorState(value.exception))
            }

            is LoadingState -> {
                downstream.emit(LoadingState(value.isLoading))
            }

            is SuccessState -> {
                // with only sets filterMapper as the receiver here, and the block yields the
                // RfqFilterData built inside it.
                val receivedRfqData = with(dataSource.filterMapper) {
                       RfqFilterData(
                           maxPrice = value.data.data.maxPrice
                       )
                }
                // An exception raised while reading value.data.data leaves emit and reaches the
                // upstream collect instead of being sent as an ErrorState.
                downstream.emit(SuccessState(receivedRfqData))
            }
        }
    }
}
