/*
 * Wraps average-rating and review-filter requests in cold flows. Each one delegates to a collect
 * function that receives this repository, the flow's collector and the ids.
 */
package com.sybelix.listing.business.repository;

import com.sybelix.listing.business.data.network.reviewRatingList.ReviewRatingDataSource;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReviewRatingListRepository {
    public final ReviewRatingDataSource api;

    public ReviewRatingListRepository(ReviewRatingDataSource reviewRatingDataSource) {
        this.api = reviewRatingDataSource;
    }

    public final Flow getAveRatingList(String businessId, String userId) {
        // Average-rating lookups need only businessId and userId; no token is passed.
        return FlowKt.flow((c, k) -> ReviewRatingListRepositoryGetAveRatingListKt.collectAveRatingList(this, (kotlinx.coroutines.flow.FlowCollector) c, businessId, userId, k));
    }

    public final Flow getReviewsFilterList(String token, String businessId, String userId) {
        // The review filter list adds a token ahead of the two ids, and the collector is passed
        // before the ids.
        return FlowKt.flow((c, k) -> ReviewRatingListRepositoryGetReviewsFilterListKt.collectReviewsFilterList(this, (kotlinx.coroutines.flow.FlowCollector) c, token, businessId, userId, k));
    }
}
