package com.sybelix.listing.business.repository

import com.sybelix.listing.business.data.network.rfq.RfqDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector
import rating.SubmitRatingRequest

/**
 * Fails with ClassCastException unless api is an RfqDataSourceImpl; results are forwarded via
 * RfqRatingCollector.
 */
suspend fun RfqRepository.collectSubmitRating(
  collector: FlowCollector<Any?>,
  token: String,
  request: SubmitRatingRequest,
) {
  (api as RfqDataSourceImpl).submitRating(token, request).collect(RfqRatingCollector(collector))
}
