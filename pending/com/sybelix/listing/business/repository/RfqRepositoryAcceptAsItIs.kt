package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.rfq.RfqDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fails with ClassCastException unless api is an RfqDataSourceImpl; results are forwarded via
 * RfqAcceptAsItIsCollector.
 */
suspend fun RfqRepository.collectAcceptAsItIs(
  collector: FlowCollector<Any?>,
  token: String,
  rfqId: String,
  quoteId: String,
) {
  (api as RfqDataSourceImpl).acceptAsItIs(token, rfqId, quoteId).collect(
      RfqAcceptAsItIsCollector(collector))
}
