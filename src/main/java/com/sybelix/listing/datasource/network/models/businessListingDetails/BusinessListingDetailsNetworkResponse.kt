/*
 * Wraps a listing-details reply: status text, numeric status code, message, and a list of Data
 * records that Gson builds from the data key.
 */
package com.sybelix.listing.datasource.network.models.businessListingDetails

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class BusinessListingDetailsNetworkResponse(
    @Expose @SerializedName("data")
    val `data`: List<Data>,
    @Expose @SerializedName("message")
    val message: String,
    @Expose @SerializedName("status")
    val status: String,
    @Expose @SerializedName("statusCode")
    val statusCode: Int
)
