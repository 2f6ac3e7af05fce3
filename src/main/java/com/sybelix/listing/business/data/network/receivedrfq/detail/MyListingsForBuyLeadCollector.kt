/*
 * Re-emits each Resource state from the listings-for-buy-lead network flow into the data source's
 * Resource<Any> flow. Only success payloads are converted to domain data, through the data
 * source's myListingsMapper.
 */
package com.sybelix.listing.business.data.network.receivedrfq.detail

import com.sybelix.listing.datasource.network.models.listingsForBuyLead.MyListingsForBuyLeadNetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import state.Resource
import state.ErrorState
import state.LoadingState
import state.SuccessState

/**
 * The collector parameter is the outer flow builder's FlowCollector, and dataSource is read only
 * for its public myListingsMapper.
 */
class MyListingsForBuyLeadCollector constructor(
    private val collector: FlowCollector<Resource<Any>>,
    private val dataSource: ReceivedRfqDetailDataSourceImpl
) : FlowCollector<Resource<MyListingsForBuyLeadNetworkResponse>> {

    // Re-emits each state, mapping a successful response's data to domain listings.
    override suspend fun emit(value: Resource<MyListingsForBuyLeadNetworkResponse>) =
        when (value) {
            is ErrorState -> {
                collector.emit(ErrorState(value.exception))
            }
            is SuccessState -> {
                // Only the response wrapper's inner data field is handed to mapEntities, not the
                // whole response.
                collector.emit(SuccessState(dataSource.myListingsMapper.mapEntities(value.data.data)))
            }
            is LoadingState -> collector.emit(LoadingState(value.isLoading))
        }

}
