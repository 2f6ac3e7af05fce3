/*
 * Collector that only checks each holder is non-null, throwing NullPointerException otherwise.
 */
package com.sybelix.trading.ui.myTorneToDetail.receivedRequests

class ReceivedRequestsCollector(private val fragment: BidReceivedRequestsFragment): suspend (ReceivedRequestsHolder) -> Unit {
    override suspend fun invoke(holder: ReceivedRequestsHolder) {
        java.util.Objects.requireNonNull(holder)
    }
}
