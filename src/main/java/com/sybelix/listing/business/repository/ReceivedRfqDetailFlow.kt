/*
 * Fetches the detail of one received RFQ by token, id and business id, and relays each emitted
 * value unchanged and in order to the caller's collector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.receivedrfq.detail.ReceivedRfqDetailDataSource
import kotlinx.coroutines.flow.FlowCollector

internal class ReceivedRfqDetailFlow(
    private val api: ReceivedRfqDetailDataSource,
    private val token: String,
    private val id: String,
    private val businessId: String,
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // Each collectInto call asks the data source again, and upstream exceptions propagate out
        // of this suspend call.
        api.getReceivedRfqDetail(token, id, businessId).collect(
            object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    collector.emit(value)
                }
            },
        )
    }
}
