package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts sales order detail responses into the shared details domain type, one output per input.
 */
class SalesOrderDetailsFlowMapper(
    private val downstream: FlowCollector<BaseOrderDetailsDomain>,
    private val dataSource: OrderNetworkDataSourceImpl
) : FlowCollector<SalesOrderDetailsFlow> {

    // Maps each network response to its domain model before passing it on.
    override suspend fun emit(value: SalesOrderDetailsFlow) {
        downstream.emit(dataSource.networkMapper.mapFromEntity(value))
    }
}
