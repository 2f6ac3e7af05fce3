/*
 * Implements the review-and-rating source by handing each call to a static helper in a companion
 * flow class. The helper receives this instance, so it can reach the network callback and the
 * three mappers through the public fields.
 */
package com.sybelix.listing.business.data.network.reviewRatingList;

import app.listing.mapper.ListingMapper;
import mapping.ResponseMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ReviewRatingDataSourceImpl implements ReviewRatingDataSource {
    public final NetworkCallback networkDataSource;
    public final ListingMapper ratingMapper;
    public final ResponseMapper reviewMapper;
    public final ListingMapper userMapper;

    /**
     * ratingMapper and userMapper have the same type, so the argument order (reviewMapper,
     * ratingMapper, userMapper) alone decides which instance fills each field, and swapping them
     * would still compile.
     */
    public ReviewRatingDataSourceImpl(NetworkCallback networkDataSource, ResponseMapper reviewMapper, ListingMapper ratingMapper, ListingMapper userMapper) {
        this.networkDataSource = networkDataSource;
        this.reviewMapper = reviewMapper;
        this.ratingMapper = ratingMapper;
        this.userMapper = userMapper;
    }

    public Flow getAveRatingList(String token, String id) {
        return AveRatingFlowKt.getAveRatingList(this, token, id);
    }

    public Flow getReviewRatingListPagination(String token, String id) {
        return ReviewRatingListFlowKt.getReviewRatingListPagination(this, token, id);
    }

    /**
     * The interface declares this flow as PagingData, while the other two methods return Resource
     * flows.
     */
    public Flow getReviewsFilterList(String token, String id, String filter) {
        return ReviewRatingFilterFlowKt.getReviewsFilterList(this, token, id, filter);
    }

}
