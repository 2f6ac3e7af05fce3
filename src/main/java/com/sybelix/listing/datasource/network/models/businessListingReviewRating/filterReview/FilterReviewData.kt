/*
 * Holds one review entry: reviewer name and image, review text, star rating and a creation time
 * kept as unparsed text.
 */
package com.sybelix.listing.datasource.network.models.businessListingReviewRating.filterReview

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key absent from the JSON is read as null.
 */
@Keep

data class FilterReviewData(
    @Expose @SerializedName("createdAt") val createdAt: String?,
    @Expose @SerializedName("image") val image: String?,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("rating") val rating: Int?,
    @Expose @SerializedName("review") val review: String?
)
