package com.sybelix.listing.datasource.network.models.businessListingReviewRating.aveRating

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Kept from shrinking so the field names stay intact. The key strings mix camelCase and
 * snake_case, so each field maps to its key by annotation.
 */
@Keep

data class AveRatingData(
    @a @c("averageRating") val averageRating: Float,
    @a @c("five_star_ratings") val fiveStarRatings: Int,
    @a @c("four_star_ratings") val fourStarRatings: Int,
    @a @c("one_star_ratings") val oneStarRatings: Int,
    @a @c("ratingCount") val ratingCount: Int,
    @a @c("three_star_ratings") val threeStarRatings: Int,
    @a @c("two_star_ratings") val twoStarRatings: Int,

    )
