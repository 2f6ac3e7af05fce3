package com.sybelix.listing.datasource.network.models.businessListingDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The business that offers a listing, as the listing-details endpoint sends it.
 */
@Keep
data class Seller(
    @Expose @SerializedName("address")
    val address: String?,
    @Expose @SerializedName("description")
    val description: String,
    @Expose @SerializedName("displayName")
    val displayName: String,
    @Expose @SerializedName("gstFlag")
    val gstFlag: Boolean,
    @Expose @SerializedName("_id")
    val id: String,
    @Expose @SerializedName("logo")
    val logo: String
)
