/*
 * Loads the listings linked to one received RFQ through the buy-lead call, and forwards every
 * value as-is to the supplied collector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.receivedrfq.detail.ReceivedRfqDetailDataSource
import kotlinx.coroutines.flow.FlowCollector

internal class ReceivedRfqDetailMyListingsFlow(
    private val api: ReceivedRfqDetailDataSource,
    private val token: String,
    private val rfqId: String,
    private val businessId: String,
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // collectInto suspends until the upstream flow completes, and each value is emitted
        // downstream before the next one is taken.
        api.getMyListingsForBuyLead(token, rfqId, businessId).collect(
            object : FlowCollector<Any?> {
                override suspend fun emit(
                    value: Any?,
                ) {
                    collector.emit(value)
                }
            },
        )
    }
}
