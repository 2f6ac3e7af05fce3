/*
 * Pipes the api average-rating flow for one listing into a caller-supplied collector.
 */
package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each value is forwarded through FilteringFlowCollector with 25.
 */
suspend fun ReviewRatingListRepository.collectAveRatingList(
  collector: FlowCollector<Any?>,
  token: String,
  businessListingId: String,
) {
  // Suspends until the api flow completes, and errors from that flow propagate uncaught to the
  // caller.
  api.getAveRatingList(token, businessListingId).collect(
      FilteringFlowCollector(collector, 25))
}
