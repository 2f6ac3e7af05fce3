package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import kotlinx.coroutines.flow.FlowCollector

/**
 * Values from the paginated list are forwarded through FilteringFlowCollector with 26.
 */
suspend fun ReviewRatingListRepository.collectReviewRatingList(
  collector: FlowCollector<Any?>,
  token: String,
  businessListingId: String,
) {
  api.getReviewRatingListPagination(token, businessListingId)
      .collect(FilteringFlowCollector(collector, 26))
}
