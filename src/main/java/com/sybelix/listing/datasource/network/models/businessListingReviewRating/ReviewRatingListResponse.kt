package com.sybelix.listing.datasource.network.models.businessListingReviewRating

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Body of the review-rating list endpoint: the rating summary with the reviews themselves.
 */
@Keep
data class ReviewRatingListResponse(
    @a @c("data") val `data`: ReviewRatingListData,
    @a @c("message") val message: String,
    @a @c("status") val status: String,
    @a @c("statusCode") val statusCode: Int
)

@Keep
data class ReviewRatingListData(
    @a @c("averageRating") val averageRating: Float,
    @a @c("five_star_ratings") val fiveStarRatings: Int,
    @a @c("four_star_ratings") val fourStarRatings: Int,
    @a @c("one_star_ratings") val oneStarRatings: Int,
    @a @c("ratingDetails") val ratingDetails: List<ReviewRatingDetail>,
    @a @c("three_star_ratings") val threeStarRatings: Int,
    @a @c("two_star_ratings") val twoStarRatings: Int
)

@Keep
data class ReviewRatingDetail(
    @a @c("createdAt") val createdAt: String,
    @a @c("image") val image: String,
    @a @c("name") val name: String,
    @a @c("rating") val rating: Int,
    @a @c("review") val review: String
)
