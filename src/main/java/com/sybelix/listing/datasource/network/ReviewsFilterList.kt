/*
 * Builds a factory that creates a new RatingListPagingSource for a listing's reviews on each call,
 * as Paging needs a fresh source after every invalidation; a null rating passes through unchanged.
 */
package com.sybelix.listing.datasource.network

import androidx.paging.PagingSource
import com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview.FilterReviewData
import com.sybelix.listing.datasource.network.paging.RatingListPagingSource

internal fun ListingRetrofitServiceImpl.reviewsFilterPagingSource(
    token: String,
    businessListingId: String,
    rating:String?
): () -> PagingSource<Int, FilterReviewData> {
    return { RatingListPagingSource(listingWebServices, errorUtils, token,businessListingId,rating) }
}
