package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts seller EMD detail responses into the shared details domain type, one output per input.
 */
class SellerEMDDetailsFlowMapper(
    private val downstream: FlowCollector<BaseOrderDetailsDomain>,
    private val dataSource: OrderNetworkDataSourceImpl
) : FlowCollector<SellerEMDDetailsFlow> {

    // Maps each network response to its domain model before passing it on.
    override suspend fun emit(value: SellerEMDDetailsFlow) {
        downstream.emit(dataSource.networkMapper.mapFromEntity(value))
    }
}
