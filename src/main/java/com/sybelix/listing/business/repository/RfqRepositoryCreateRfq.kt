/*
 * Submits a create-RFQ request and relays the api response flow to the caller's collector.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import rfq.CreateRfqRequest

/**
 * Results are forwarded via
 * RfqCreateCollector.
 */
suspend fun RfqRepository.collectCreateRfq(
  collector: FlowCollector<Any?>,
  token: String,
  request: CreateRfqRequest,
) {
  // Suspends until the api flow completes.
  api.createRfq(token, request).collect(RfqCreateCollector(collector))
}
