/*
 * Carries the listing fields nested under businessListingDetails in a received RFQ detail
 * response. Listing price and minimum order arrive as strings, not numbers.
 */
package com.sybelix.listing.datasource.network.models.rfq.receivedrfq

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkBusinessListingDetails(

    @Expose @SerializedName("_id") val `_id`: String,
    @Expose @SerializedName("listingPrice") val listingPrice: String,
    @Expose @SerializedName("minimumOrder") val minimumOrder: String,
    @Expose @SerializedName("productName") val productName: String,
    @Expose @SerializedName("address") val address: String,
)
