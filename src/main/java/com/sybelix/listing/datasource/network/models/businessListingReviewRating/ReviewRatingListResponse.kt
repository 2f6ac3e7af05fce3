/*
 * Gson models for the review list: an envelope holding one ReviewRatingListData. That object
 * carries the average rating, a count for each star level from one to five, and the list of
 * individual reviews.
 */
package com.sybelix.listing.datasource.network.models.businessListingReviewRating

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the review-rating list endpoint: the rating summary with the reviews themselves.
 */
@Keep
data class ReviewRatingListResponse(
    @Expose @SerializedName("data") val `data`: ReviewRatingListData,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)

/**
 * The star counts arrive as separate snake_case keys mapped to camelCase properties. The Float
 * average comes from the server and is not computed from the counts here.
 */
@Keep
data class ReviewRatingListData(
    @Expose @SerializedName("averageRating") val averageRating: Float,
    @Expose @SerializedName("five_star_ratings") val fiveStarRatings: Int,
    @Expose @SerializedName("four_star_ratings") val fourStarRatings: Int,
    @Expose @SerializedName("one_star_ratings") val oneStarRatings: Int,
    @Expose @SerializedName("ratingDetails") val ratingDetails: List<ReviewRatingDetail>,
    @Expose @SerializedName("three_star_ratings") val threeStarRatings: Int,
    @Expose @SerializedName("two_star_ratings") val twoStarRatings: Int
)

/**
 * Every field is non-null in Kotlin, but Gson fills them by reflection, so a review that lacks a
 * key such as image arrives holding null despite the declared type.
 */
@Keep
data class ReviewRatingDetail(
    @Expose @SerializedName("createdAt") val createdAt: String,
    @Expose @SerializedName("image") val image: String,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("rating") val rating: Int,
    @Expose @SerializedName("review") val review: String
)
