package com.sybelix.listing.business.data.network.reviewRatingList;

import app.listing.mapper.ListingMapper;
import mapping.ResponseMapper;

import com.sybelix.listing.datasource.network.NetworkCallback;

import kotlinx.coroutines.flow.k2_2;

/**
 * Holds separate mappers for ratings, reviews and users. The two ListingMapper fields are set from
 * separate constructor arguments, in the order rating then user.
 */
public final class ReviewRatingDataSourceImpl implements ReviewRatingDataSource {
    public final NetworkCallback networkDataSource;
    public final ListingMapper ratingMapper;
    public final ResponseMapper reviewMapper;
    public final ListingMapper userMapper;

    /**
     * Arguments come in the order review, rating, user, which differs from the order of the
     * fields.
     */
    public ReviewRatingDataSourceImpl(NetworkCallback networkDataSource, ResponseMapper reviewMapper, ListingMapper ratingMapper, ListingMapper userMapper) {
        this.networkDataSource = networkDataSource;
        this.reviewMapper = reviewMapper;
        this.ratingMapper = ratingMapper;
        this.userMapper = userMapper;
    }

    /**
     * Each call returns a new cold flow, so collecting it twice runs its block twice.
     */
    public k2_2 getAveRatingList(String token, String id) {
        return new k2_2(new ReviewRatingNetworkDataSourceImpl$getAveRatingList$2(this, token, id, null));
    }

    public k2_2 getReviewRatingListPagination(String token, String id) {
        return new k2_2(new ReviewRatingNetworkDataSourceImpl$getReviewRatingListPagination$2(this, token, id, null));
    }

    /**
     * Takes the same token and id as the unfiltered list, plus the filter string.
     */
    public k2_2 getReviewsFilterList(String token, String id, String filter) {
        return new k2_2(new ReviewRatingNetworkDataSourceImpl$getReviewsFilterList$2(this, token, id, filter, null));
    }

}
