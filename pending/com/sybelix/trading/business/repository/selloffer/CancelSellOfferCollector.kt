package com.sybelix.trading.business.repository.selloffer

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every value, including null, straight to the downstream collector unchanged.
 */
internal class CancelSellOfferCollector(
    private val downstream: FlowCollector<CancelSellOfferDataModel?>,
) : FlowCollector<CancelSellOfferDataModel?> {
    override suspend fun emit(value: CancelSellOfferDataModel?) {
        downstream.emit(
            value
        )
    }
}
