package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.rfq.RfqDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector
import request.CreateRfqRequest

/**
 * Fails with ClassCastException unless api is an RfqDataSourceImpl; results are forwarded via
 * RfqCreateCollector.
 */
suspend fun RfqRepository.collectCreateRfq(
  collector: FlowCollector<Any?>,
  token: String,
  request: CreateRfqRequest,
) {
  (api as RfqDataSourceImpl).createRfq(token, request).collect(RfqCreateCollector(collector))
}
