package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.reviewRatingList.ReviewRatingDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Ratings summary and review filter options.
 */
public final class ReviewRatingListRepository {
    public final ReviewRatingDataSource api;

    public ReviewRatingListRepository(ReviewRatingDataSource reviewRatingDataSource) {
        this.api = reviewRatingDataSource;
    }

    /**
     * Takes no token, unlike getReviewsFilterList.
     */
    public final Flow getAveRatingList(String businessId, String userId) {
        ReviewRatingListRepository$getAveRatingList$2 reviewRatingListRepository$getAveRatingList$2 = new ReviewRatingListRepository$getAveRatingList$2(this,  businessId, userId,
                null);
        return FlowKt.flow(reviewRatingListRepository$getAveRatingList$2);
    }

    public final Flow getReviewsFilterList(String token, String businessId, String userId) {
        ReviewRatingListRepository$getReviewsFilterList$2 reviewRatingListRepository$getReviewsFilterList$2 = new ReviewRatingListRepository$getReviewsFilterList$2(this,  token, businessId, userId, null);
        return FlowKt.flow(reviewRatingListRepository$getReviewsFilterList$2);
    }
}
