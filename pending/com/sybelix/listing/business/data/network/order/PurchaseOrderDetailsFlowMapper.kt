package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Shares the details domain type with the sales and EMD mappers, so callers can handle all three
 * alike.
 */
class PurchaseOrderDetailsFlowMapper(
    private val downstream: FlowCollector<BaseOrderDetailsDomain>,
    private val dataSource: OrderNetworkDataSourceImpl
) : FlowCollector<PurchaseOrderDetailsFlow> {

    // Maps each network response to its domain model before passing it on.
    override suspend fun emit(value: PurchaseOrderDetailsFlow) {
        downstream.emit(dataSource.networkMapper.mapFromEntity(value))
    }
}
