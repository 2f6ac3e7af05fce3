package com.sybelix.listing.business.data.network.order

import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts the service's checkout event stream to the domain stream, emitting one domain value per
 * event.
 */
class CheckoutPurchaseCollector(
    private val downstream: FlowCollector<AcceptRequestDomain>,
    private val dataSource: OrderNetworkDataSourceImpl
) : FlowCollector<AcceptRequestEvent> {

    // Maps each network response to its domain model before passing it on.
    override suspend fun emit(value: AcceptRequestEvent) {
        // Emits only after mapping, so the downstream never sees the raw network event.
        downstream.emit(dataSource.networkMapper.mapFromEntity(value))
    }
}
