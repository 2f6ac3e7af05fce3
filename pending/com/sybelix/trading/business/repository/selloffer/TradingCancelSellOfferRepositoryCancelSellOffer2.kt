package com.sybelix.trading.business.repository.selloffer

import com.sybelix.trading.business.data.network.selloffer.cancelselloffer.TradingNetworkCancelSellOfferDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Captures the cancel request arguments until a collector is supplied.
 */
internal class TradingCancelSellOfferRepositoryCancelSellOffer2(
    private val outer: CancelSellRepository,
    private val token: String,
    private val tradeId: String,
    private val businessId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<CancelSellOfferDataModel?>) {
        // The cast throws ClassCastException if the data source is another implementation.
        val cancelled = (
                outer.dataSource as TradingNetworkCancelSellOfferDataSourceImpl
                ).cancelSellOffer(token, tradeId, businessId)
        // Values go through CancelSellOfferCollector, so null results reach the caller instead of
        // being mapped.
        cancelled.collect(
            CancelSellOfferCollector(collector)
        )
    }
}
