/*
 * Cancels a sell offer, given a token, trade id and business id, through the network data source.
 * It relays each resulting Resource to the caller's collector via CancelSellOfferCollector.
 */
package com.sybelix.trading.business.repository.selloffer

import com.sybelix.trading.business.data.network.selloffer.cancelselloffer.TradingNetworkCancelSellOfferDataSourceImpl
import app.result2.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class TradingCancelSellOfferRepositoryCancelSellOffer2(
    private val outer: TradingCancelSellOfferRepository,
    private val token: String,
    private val tradeId: String,
    private val businessId: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Any?>>) {
        // If api is any implementation other than TradingNetworkCancelSellOfferDataSourceImpl,
        // this cast throws ClassCastException before any request starts.
        val cancelled = (
                outer.api as TradingNetworkCancelSellOfferDataSourceImpl
                ).cancelSellOffer(token, tradeId, businessId)
        cancelled.collect(
            CancelSellOfferCollector(collector)
        )
    }
}
