package com.sybelix.listing.business.data.network.reviewRatingList;

/**
 * Marker type with no members.
 */
public interface ReviewRatingDataSource {
}
