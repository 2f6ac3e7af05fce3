/*
 * Wraps the listing service's review-rating list call in a cold flow.
 * ReviewRatingListFlowCollector translates its upstream states into
 * Resource<ReviewRatingDataModelItem>.
 */
package com.sybelix.listing.business.data.network.reviewRatingList

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.getReviewRatingList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.rating.ReviewRatingDataModelItem
import state.Resource

fun ReviewRatingDataSourceImpl.getReviewRatingListPagination (
    token: String,
    businessListingId: String
): Flow<Resource<ReviewRatingDataModelItem>> {
  // Runs only on collection. The unchecked cast widens the service flow to Flow<Resource<*>>, the
  // type the collector accepts, and the first cast needs networkDataSource to be a
  // ListingRetrofitServiceImpl.
  return flow {
    (networkDataSource as ListingRetrofitServiceImpl).getReviewRatingList(
        token = token,
        businessListingId = businessListingId
    ).let { @Suppress("UNCHECKED_CAST") (it as Flow<Resource<*>>) }.collect(
        ReviewRatingListFlowCollector(
            this@flow,
            this@getReviewRatingListPagination
        )
    )
  }
}
