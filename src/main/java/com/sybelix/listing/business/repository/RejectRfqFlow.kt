/*
 * Sends a reject request for an RFQ with the given status through the detail data source, and
 * relays each response value unchanged to the caller's collector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.receivedrfq.detail.ReceivedRfqDetailDataSource
import kotlinx.coroutines.flow.FlowCollector

internal class RejectRfqFlow(
    private val api: ReceivedRfqDetailDataSource,
    private val token: String,
    private val rfqId: String,
    private val status: String,
) {
    suspend fun collectInto(collector: FlowCollector<Any?>) {
        // The data source is called only when collectInto runs, so calling it twice issues the
        // request twice.
        api.rejectRfq(token, rfqId, status).collect(
            object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    collector.emit(value)
                }
            },
        )
    }
}
