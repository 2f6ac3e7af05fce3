package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.listing.business.data.network.reviewRatingList.ReviewRatingDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fails with ClassCastException unless api is a ReviewRatingDataSourceImpl. Values from the
 * paginated list are forwarded through FilteringFlowCollector with 26.
 */
suspend fun ReviewRatingListRepository.collectReviewRatingList(
  collector: FlowCollector<Any?>,
  token: String,
  businessListingId: String,
) {
  (api as ReviewRatingDataSourceImpl).getReviewRatingListPagination(token, businessListingId)
      .collect(FilteringFlowCollector(collector, 26))
}
