/*
 * Exposes the filtered review list as a cold flow of PagingData. It also supplies the mapping from
 * a network FilterReviewData to the app's FilterReviewModelData. The flow forwards the service's
 * result to ReviewRatingPagingCollector, which receives both this flow's collector and the data
 * source.
 */
package com.sybelix.listing.business.data.network.reviewRatingList

import com.sybelix.listing.datasource.network.ListingRetrofitServiceImpl
import com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview.FilterReviewData
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.review.FilterReviewModelData
import state.Resource

fun ReviewRatingDataSourceImpl.getReviewsFilterList (
    token: String,
    businessListingId: String,
    rating: String?
): Flow<PagingData<FilterReviewModelData>> {
  // The nullable rating is passed to the service unchanged, and the cast requires
  // networkDataSource to be a ListingRetrofitServiceImpl once collected.
  return flow {
    (networkDataSource as ListingRetrofitServiceImpl).getReviewsFilterList(
        token = token,
        businessListingId = businessListingId,
        rating = rating
    ).collect(
        ReviewRatingPagingCollector(
            this@flow,
            this@getReviewsFilterList
        )
    )
  }
}

// Missing fields fall back to empty text and a zero rating.
fun ReviewRatingDataSourceImpl.toFilterReviewModelData(data: FilterReviewData): FilterReviewModelData {
    return userMapper.run {
        // Example: createdAt null, name "A" and rating null give createdAt "", name "A" and rating
        // 0. The arguments follow the order createdAt, image, name, rating, review.
        FilterReviewModelData(
            data.createdAt ?: "",
            data.image ?: "",
            data.name ?: "",
            data.rating ?: 0,
            data.review ?: "",
        )
    }
}
