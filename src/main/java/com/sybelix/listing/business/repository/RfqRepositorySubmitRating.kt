/*
 * Submits a rating request through the repository's api and relays the response flow to the
 * caller.
 */
package com.sybelix.listing.business.repository

import kotlinx.coroutines.flow.FlowCollector
import rating.SubmitRatingRequest

/**
 * Results are forwarded via
 * RfqRatingCollector.
 */
suspend fun RfqRepository.collectSubmitRating(
  collector: FlowCollector<Any?>,
  token: String,
  request: SubmitRatingRequest,
) {
  // Errors from the api flow propagate uncaught to the caller.
  api.submitRating(token, request).collect(RfqRatingCollector(collector))
}
