/*
 * Mirrors a business listing JSON response: a list of Data entries plus the server's message,
 * status text and numeric statusCode.
 */
package com.sybelix.listing.datasource.network.models.businessesListing

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessListingNetworkResponse(
    @Expose @SerializedName("data") val data: List<Data>,
    @Expose @SerializedName("message") val message: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("statusCode") val statusCode: Int
)
