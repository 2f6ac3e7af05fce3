/*
 * Models the data object of a sent RFQ detail reply for Gson, nesting three objects and a delivery
 * address that stays one plain string.
 */
package com.sybelix.listing.datasource.network.models.rfq.sentrfq

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkSentData(
    @Expose
    @SerializedName("businessListingDetails")
    val businessListingDetails: NetworkSentBusinessListingDetails,

    @Expose
    @SerializedName("aboutSeller")
    val aboutSeller: NetworkAboutSeller,

    @Expose
    @SerializedName("rfqDetails")
    val rfqDetails: NetworkSentRfqDetails,

    @Expose
    @SerializedName("deliveryAddress")
    val deliveryAddress: String
)
