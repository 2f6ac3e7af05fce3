package com.sybelix.trading.business.repository.selloffer

import com.sybelix.trading.business.data.network.selloffer.sellofferdetail.SellOfferDetailNetworkDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Captures the token and trade lead id for a detail lookup run on collection.
 */
internal class TradingSellOfferDetailsRepositoryGetSellOfferDetails2(
    private val outer: SellOfferRepository,
    private val authToken: String,
    private val tradeLeadId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<SellOfferDetailsModal?>) {
        // The cast throws ClassCastException unless the data source is
        // SellOfferDetailNetworkDataSourceImpl.
        val details = (
                outer.dataSource as SellOfferDetailNetworkDataSourceImpl
                ).getOfferDetails(authToken, tradeLeadId)
        details.collect(
            SellOfferDetailsCollector(collector)
        )
    }
}
