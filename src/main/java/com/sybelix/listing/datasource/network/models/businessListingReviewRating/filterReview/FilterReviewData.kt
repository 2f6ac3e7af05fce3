package com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Every field is nullable, so a review missing a name, image, rating or text must be handled by
 * callers.
 */
@Keep

data class FilterReviewData(
    @a @c("createdAt") val createdAt: String?,
    @a @c("image") val image: String?,
    @a @c("name") val name: String?,
    @a @c("rating") val rating: Int?,
    @a @c("review") val review: String?
)
