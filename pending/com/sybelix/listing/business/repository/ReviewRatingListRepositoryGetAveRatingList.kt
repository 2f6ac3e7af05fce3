package com.sybelix.listing.business.repository

import com.sybelix.common.business.data.network.commodities.FilteringFlowCollector
import com.sybelix.listing.business.data.network.reviewRatingList.ReviewRatingDataSourceImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * Requires api to be a ReviewRatingDataSourceImpl; any other implementation throws
 * ClassCastException. Each value is forwarded through FilteringFlowCollector with 25.
 */
suspend fun ReviewRatingListRepository.collectAveRatingList(
  collector: FlowCollector<Any?>,
  token: String,
  businessListingId: String,
) {
  (api as ReviewRatingDataSourceImpl).getAveRatingList(token, businessListingId).collect(
      FilteringFlowCollector(collector, 25))
}
