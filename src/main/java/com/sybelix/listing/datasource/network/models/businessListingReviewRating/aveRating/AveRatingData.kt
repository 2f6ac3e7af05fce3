/*
 * Holds a parsed review summary: an average rating, a total rating count and a separate count for
 * each star level from one to five.
 */
package com.sybelix.listing.datasource.network.models.businessListingReviewRating.aveRating

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep

data class AveRatingData(
    @Expose @SerializedName("averageRating") val averageRating: Float,
    @Expose @SerializedName("five_star_ratings") val fiveStarRatings: Int,
    @Expose @SerializedName("four_star_ratings") val fourStarRatings: Int,
    @Expose @SerializedName("one_star_ratings") val oneStarRatings: Int,
    @Expose @SerializedName("ratingCount") val ratingCount: Int,
    @Expose @SerializedName("three_star_ratings") val threeStarRatings: Int,
    @Expose @SerializedName("two_star_ratings") val twoStarRatings: Int,

    )
