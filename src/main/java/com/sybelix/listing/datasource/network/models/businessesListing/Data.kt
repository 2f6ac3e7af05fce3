/*
 * Describes one listing entry as Gson reads it from JSON, keyed by the SerializedName strings
 * rather than the Kotlin property names.
 */
package com.sybelix.listing.datasource.network.models.businessesListing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id and isBusinessVerified are non-null, but Gson sets fields by reflection, so an absent id
 * still ends up null and an absent isBusinessVerified reads as false; ratingCount is a String
 * while ratings is a Float.
 */
@Keep
data class Data(
    @Expose @SerializedName("address") val address: String?,
    @Expose @SerializedName("enquiries") val enquiries: Int?,
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("price") val price: String?,
    @Expose @SerializedName("priceWithUnit") val priceWithUnit: String?,
    @Expose @SerializedName("ratings") val ratings: Float?,
    @Expose @SerializedName("thumbnail") val thumbnail: String?,
    @Expose @SerializedName("ratingCount") val ratingCount: String?,
    @Expose @SerializedName("businessName") val businessName: String?,
    @Expose @SerializedName("businessId") val businessId: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("isBusinessVerified") val isBusinessVerified: Boolean,
)
