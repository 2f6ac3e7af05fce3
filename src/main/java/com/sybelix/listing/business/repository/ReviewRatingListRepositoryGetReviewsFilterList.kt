package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * The rating string is passed unchanged; results go through FilteringFlowCollector with 27.
 */
suspend fun ReviewRatingListRepository.collectReviewsFilterList(
  collector: FlowCollector<Any?>,
  token: String,
  businessListingId: String,
  rating: String?,
) {
  api.getReviewsFilterList(token, businessListingId, rating)
      .collect(FilteringFlowCollector(collector, 27))
}
