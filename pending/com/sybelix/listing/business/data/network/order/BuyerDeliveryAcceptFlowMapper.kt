package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns delivery-accept responses into the same list type used by the order list call.
 */
class BuyerDeliveryAcceptFlowMapper(
    private val downstream: FlowCollector<BaseResponseOrderList>,
    private val dataSource: OrderNetworkDataSourceImpl
) : FlowCollector<OrderFlow> {

    // Maps each network response to its domain model before passing it on.
    override suspend fun emit(value: OrderFlow) {
        // Emits only after mapping, so the downstream never sees the raw network event.
        downstream.emit(dataSource.networkMapper.mapFromEntity(value))
    }
}
