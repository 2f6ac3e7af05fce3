/*
 * Wraps the listing network service's average-rating call in a cold flow. The flow passes every
 * upstream state through AveRatingFlowCollector, so callers receive Resource<AveRatingStats>
 * instead of the raw response.
 */
package com.sybelix.listing.business.data.network.reviewRatingList

import app.rating2.AveRatingStats
import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.getAveRatingList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import state.Resource

fun ReviewRatingDataSourceImpl.getAveRatingList (
    token: String,
    businessListingId: String
): Flow<Resource<AveRatingStats>> {
  // No request is made until the flow is collected. The first cast needs networkDataSource to be a
  // ListingRetrofitServiceImpl, and the unchecked cast widens the service flow to the Resource<*>
  // type the collector accepts.
  return flow {
    (networkDataSource as ListingRetrofitServiceImpl).getAveRatingList(
        token = token,
        businessListingId = businessListingId
    ).let { @Suppress("UNCHECKED_CAST") (it as Flow<Resource<*>>) }.collect(
        AveRatingFlowCollector(
            this@flow,
            this@getAveRatingList
        )
    )
  }
}
