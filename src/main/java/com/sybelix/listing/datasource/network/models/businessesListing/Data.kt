package com.sybelix.listing.datasource.network.models.businessesListing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a
import com.google.gson.annotations.SerializedName as c

/**
 * Only id and isBusinessVerified are non-nullable; every other field may be null. price and
 * ratingCount are strings, not numbers, while ratings is a Float.
 */
@Keep
data class Data(
    @a @c("address") val address: String?,
    @a @c("enquiries") val enquiries: Int?,
    @a @c("id") val id: String,
    @a @c("name") val name: String?,
    @a @c("price") val price: String?,
    @a @c("priceWithUnit") val priceWithUnit: String?,
    @a @c("ratings") val ratings: Float?,
    @a @c("thumbnail") val thumbnail: String?,
    @a @c("ratingCount") val ratingCount: String?,
    @a @c("businessName") val businessName: String?,
    @a @c("businessId") val businessId: String?,
    @a @c("status") val status: String?,
    @a @c("isBusinessVerified") val isBusinessVerified: Boolean,
)
