/*
 * Relays the api accept-as-it-is response flow for one RFQ quote to the caller's collector.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Results are forwarded via
 * RfqAcceptAsItIsCollector.
 */
suspend fun RfqRepository.collectAcceptAsItIs(
  collector: FlowCollector<Any?>,
  token: String,
  rfqId: String,
  quoteId: String,
) {
  // Suspends until that flow ends.
  api.acceptAsItIs(token, rfqId, quoteId).collect(
      RfqAcceptAsItIsCollector(collector))
}
