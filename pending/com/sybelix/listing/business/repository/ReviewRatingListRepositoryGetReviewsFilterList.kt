package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.listing.business.data.network.reviewRatingList.ReviewRatingDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fails with ClassCastException unless api is a ReviewRatingDataSourceImpl. The rating string is
 * passed unchanged; results go through FilteringFlowCollector with 27.
 */
suspend fun ReviewRatingListRepository.collectReviewsFilterList(
  collector: FlowCollector<Any?>,
  token: String,
  businessListingId: String,
  rating: String,
) {
  (api as ReviewRatingDataSourceImpl).getReviewsFilterList(token, businessListingId, rating)
      .collect(FilteringFlowCollector(collector, 27))
}
