package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each order list response into the list domain type, one output per input.
 */
class OrderListFlowMapper(
    private val downstream: FlowCollector<BaseResponseOrderList>,
    private val dataSource: OrderNetworkDataSourceImpl
) : FlowCollector<OrderListFlow> {

    // Maps each network response to its domain model before passing it on.
    override suspend fun emit(value: OrderListFlow) {
        downstream.emit(dataSource.networkMapper.mapFromEntity(value))
    }
}
